/*
 * Makes the Back key dismiss the delete dialog.
 */
package app.module.common.work.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.example.ywt.work.activity.ShopCarActivity;

/**
 * Back closes the delete dialog; other keys go on as usual.
 */
public class DialogKeyListener implements DialogInterface.OnKeyListener {

    public final ShopCarActivity activity;

    public DialogKeyListener(ShopCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true marks Back as consumed, so the dialog's own Back handling does not also
        // run. Returning false passes every other key to the dialog's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
