package b.d.b.i.a;

import app.util.PermissionManager;

import com.example.ywt.work.activity.MainActivity;

/**
 * When the update dialog is dismissed, the notices are fetched.
 */
public class MainPermissionListener implements PermissionManager.VersionDismissCallback {

    public final MainActivity activity;

    public MainPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        activity.notices();
    }
}
