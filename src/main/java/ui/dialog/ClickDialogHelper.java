package ui.dialog;

import android.view.View;

/**
 * Holds the click callback that dialogs and status views hand their clicks to.
 */
public class ClickDialogHelper {

    public interface DialogClickCallback {
        void onClick(View view);
    }
}
