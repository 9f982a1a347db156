/*
 * Close button of the parking-location dialog; it dismisses adapter.locationDialog and does
 * nothing else.
 */
package app.common.core.listener;

import android.view.View;

import com.example.ywt.adapter.DiaoDuAdapter;

/**
 * 停放位置弹窗的关闭按钮。
 */
public class DiaoDuLocationCloseListener implements View.OnClickListener {

    public final DiaoDuAdapter adapter;

    public DiaoDuLocationCloseListener(DiaoDuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.locationDialog.dismiss();
    }
}
