/*
 * Provides the version dialog's dismiss callback for a MyFragment2; the dismiss body is empty, so
 * closing that dialog triggers nothing further.
 */
package app.work.listener;

import app.util.PermissionManager;

import com.example.ywt.work.fragment.MyFragment2;

public class MyFragment2DialogDismissListener implements PermissionManager.VersionDismissCallback {

    public final MyFragment2 fragment;

    public MyFragment2DialogDismissListener(MyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dismiss() {
    }
}
