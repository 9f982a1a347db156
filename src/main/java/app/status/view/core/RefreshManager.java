package app.status.view.core;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ui.dialog.ClickDialogHelper;

/**
 * Registers refresh layouts; each gets a RefreshHandle that swaps the list for a retry view.
 */
public class RefreshManager {

    public static final RefreshManager manager = new RefreshManager();

    public static RefreshManager getDefault() {
        return manager;
    }

    public RefreshHandle register(SmartRefreshLayout layout, ClickDialogHelper.DialogClickCallback retryCallback) {
        return new RefreshHandle(layout, retryCallback);
    }
}
