/*
 * Cancel on the check-in details dialog. It dismisses adapter.storageDialog, and nothing is
 * submitted.
 */
package app.common.core.listener;

import android.view.View;

import com.example.ywt.adapter.DiaoDuAdapter;

/**
 * 入库信息弹窗的取消：关闭弹窗。
 */
public class DiaoDuStorageCancelListener implements View.OnClickListener {

    public final DiaoDuAdapter adapter;

    public DiaoDuStorageCancelListener(DiaoDuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.storageDialog.dismiss();
    }
}
