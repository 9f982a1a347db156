/*
 * Check-out/check-in button of a dispatch row; the button's current text decides which action
 * runs.
 */
package app.common.core.listener;

import android.view.View;
import android.widget.TextView;

import com.example.ywt.adapter.DiaoDuAdapter;
import com.example.ywt.work.bean.DiaoDuBean2;

/**
 * 出库 / 入库按钮：出库直接提交（type 1）；入库先填写入库信息。
 */
public class DiaoDuStorageClickListener implements View.OnClickListener {

    public final DiaoDuAdapter adapter;
    public final DiaoDuBean2.DataBean item;
    public final TextView textView;

    public DiaoDuStorageClickListener(DiaoDuAdapter adapter, DiaoDuBean2.DataBean item, TextView textView) {
        this.adapter = adapter;
        this.item = item;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // The label must match exactly. Any other label, including one with extra spaces, opens
        // the check-in dialog, which gets the plate, the car id, the button and the dispatch id.
        if (textView.getText().toString().equals("出库")) {
            adapter.submitDispatch(1, item.getId(), textView);
        } else {
            adapter.showStorageDialog(item.getCarPlateNum(), item.getCarId(), textView, item.getId());
        }
    }
}
