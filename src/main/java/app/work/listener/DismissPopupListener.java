/*
 * Handles a click by closing only the fragment's logout dialog, leaving stored session values
 * untouched.
 */
package app.work.listener;

import android.view.View;

import com.example.ywt.work.fragment.MyFragment2;

public class DismissPopupListener implements View.OnClickListener {

    public final MyFragment2 fragment;

    public DismissPopupListener(MyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.logoutDialog.dismiss();
    }
}
