/*
 * Left button of the adapter's message dialog. It only dismisses the dialog, as the right button
 * does.
 */
package app.common.core.listener;

import android.view.View;

import com.example.ywt.adapter.DiaoDuAdapter;

/**
 * 消息弹窗的左按钮：关闭弹窗。
 */
public class DiaoDuMessageCancelListener implements View.OnClickListener {

    public final DiaoDuAdapter adapter;

    public DiaoDuMessageCancelListener(DiaoDuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.messageDialog.dismiss();
    }
}
