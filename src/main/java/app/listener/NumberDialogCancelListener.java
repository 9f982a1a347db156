/*
 * Cancel in the quantity dialog. It dismisses the adapter's dialog and leaves the goods quantity
 * and the totals untouched.
 */
package app.listener;

import android.view.View;

import com.example.ywt.work.adapter.NewShoppingCarAdapter2;

/**
 * Closes the quantity dialog without a change.
 */
public class NumberDialogCancelListener implements View.OnClickListener {

    public final NewShoppingCarAdapter2 adapter;

    public NumberDialogCancelListener(NewShoppingCarAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        NewShoppingCarAdapter2.getDialog(adapter).dismiss();
    }
}
