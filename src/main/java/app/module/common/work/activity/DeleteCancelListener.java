/*
 * Closes the cart's delete confirmation dialog on 取消 and leaves the cart and its stored lists
 * unchanged.
 */
package app.module.common.work.activity;

import android.view.View;

import app.widget.RoundCornerDialog;

import com.example.ywt.work.activity.ShopCarActivity;

/**
 * 取消 in the delete dialog: closes it and deletes nothing.
 */
public class DeleteCancelListener implements View.OnClickListener {

    public final ShopCarActivity activity;
    public final RoundCornerDialog dialog;

    public DeleteCancelListener(ShopCarActivity activity, RoundCornerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This only dismisses the dialog; the selection and the edit mode stay as they were.
        dialog.dismiss();
    }
}
