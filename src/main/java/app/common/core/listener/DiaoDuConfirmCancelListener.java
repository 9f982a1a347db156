/*
 * Cancel button of the adapter's revoke confirmation dialog. It only dismisses the dialog, so the
 * dispatch is left unchanged.
 */
package app.common.core.listener;

import android.view.View;

import com.example.ywt.adapter.DiaoDuAdapter;

/**
 * 撤销确认弹窗的取消：关闭弹窗。
 */
public class DiaoDuConfirmCancelListener implements View.OnClickListener {

    public final DiaoDuAdapter adapter;

    public DiaoDuConfirmCancelListener(DiaoDuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.confirmDialog.dismiss();
    }
}
