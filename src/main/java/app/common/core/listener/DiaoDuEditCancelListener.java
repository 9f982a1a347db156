/*
 * Cancel on the fee dialog. It closes adapter.editDialog and leaves the adapter's fee and mileage
 * fields as they were.
 */
package app.common.core.listener;

import android.view.View;

import com.example.ywt.adapter.DiaoDuAdapter;

/**
 * 费用弹窗的取消：关闭弹窗。
 */
public class DiaoDuEditCancelListener implements View.OnClickListener {

    public final DiaoDuAdapter adapter;

    public DiaoDuEditCancelListener(DiaoDuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.editDialog.dismiss();
    }
}
