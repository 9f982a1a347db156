/*
 * Click handler for the other button of the main screen's rounded message dialog; it, too, only
 * dismisses the dialog it was built with.
 */
package b.d.b.i.a;

import android.view.View;

import app.widget.RoundCornerDialog;

import com.example.ywt.work.activity.MainActivity;

/**
 * Closes the message dialog.
 */
public class DialogRightClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final RoundCornerDialog dialog;

    public DialogRightClickListener(MainActivity activity, RoundCornerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Nothing is sent back to the activity, so both dialog buttons end the same way.
        dialog.dismiss();
    }
}
