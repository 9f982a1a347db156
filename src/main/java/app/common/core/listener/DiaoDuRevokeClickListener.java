/*
 * Revoke button of a dispatch row. It opens the confirmation dialog with the row's name in the
 * question and passes the row along; nothing is sent until the user confirms.
 */
package app.common.core.listener;

import android.view.View;

import com.example.ywt.adapter.DiaoDuAdapter;
import com.example.ywt.work.bean.DiaoDuBean2;

/**
 * 撤销：先确认。
 */
public class DiaoDuRevokeClickListener implements View.OnClickListener {

    public final DiaoDuAdapter adapter;
    public final DiaoDuBean2.DataBean item;

    public DiaoDuRevokeClickListener(DiaoDuAdapter adapter, DiaoDuBean2.DataBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.showConfirmDialog("撤销派车单", "确定撤销" + item.getName() + "吗？", item);
    }
}
