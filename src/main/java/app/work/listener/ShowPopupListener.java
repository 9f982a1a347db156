/*
 * Handles a click by asking the MyFragment2 it was built with to show its popup, whichever view
 * was clicked.
 */
package app.work.listener;

import android.view.View;

import com.example.ywt.work.fragment.MyFragment2;

public class ShowPopupListener implements View.OnClickListener {

    public final MyFragment2 fragment;

    public ShowPopupListener(MyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showPopup();
    }
}
