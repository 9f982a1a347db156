/*
 * Works like the first hotline handler but dials the second fixed number; the phone dialog is
 * dismissed before MyFragment2.callPhone runs.
 */
package app.work.listener;

import android.view.View;

import com.example.ywt.work.fragment.MyFragment2;

public class CallHotlineTwoListener implements View.OnClickListener {

    public final MyFragment2 fragment;

    public CallHotlineTwoListener(MyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.phoneDialog.dismiss();
        MyFragment2.callPhone(fragment, "13000000002");
    }
}
