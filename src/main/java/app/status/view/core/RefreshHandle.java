package app.status.view.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ui.dialog.ClickDialogHelper;

/**
 * Ends the layout's refresh when a load is done, and shows either the list or, when it is empty or
 * failed to load, a retry text in its place whose click goes to the registered callback.
 */
public class RefreshHandle {

    public final SmartRefreshLayout layout;
    public final TextView retryView;

    public RefreshHandle(SmartRefreshLayout layout, ClickDialogHelper.DialogClickCallback retryCallback) {
        this.layout = layout;
        retryView = new TextView(layout.getContext());
        retryView.setGravity(android.view.Gravity.CENTER);
        retryView.setVisibility(View.GONE);
        retryView.setOnClickListener(retryCallback::onClick);
        ViewGroup parent = (ViewGroup) layout.getParent();
        parent.addView(retryView, parent.indexOfChild(layout) + 1, layout.getLayoutParams());
    }

    public void showRetry(String text) {
        layout.finishRefresh();
        retryView.setText(text);
        layout.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        layout.finishRefresh();
        retryView.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
    }
}
