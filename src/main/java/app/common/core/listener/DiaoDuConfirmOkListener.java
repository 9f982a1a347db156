/*
 * OK button of the revoke confirmation. It closes the dialog and submits the row with its new
 * status.
 */
package app.common.core.listener;

import android.view.View;

import com.example.ywt.adapter.DiaoDuAdapter;
import com.example.ywt.work.bean.DiaoDuBean2;

/**
 * 确认撤销：状态改为 4（已撤销）后提交。
 */
public class DiaoDuConfirmOkListener implements View.OnClickListener {

    public final DiaoDuAdapter adapter;
    public final DiaoDuBean2.DataBean item;

    public DiaoDuConfirmOkListener(DiaoDuAdapter adapter, DiaoDuBean2.DataBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.confirmDialog.dismiss();
        // The status is set on the row object before updateStatus, which receives that same
        // object.
        item.setNewDispatchStatus(4);
        adapter.updateStatus(item);
    }
}
