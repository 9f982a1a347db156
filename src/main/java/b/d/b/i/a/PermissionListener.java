/*
 * Implements the update dialog's dismiss callback for the login screen with an empty body, so
 * closing the dialog leaves the login form as it was.
 */
package b.d.b.i.a;

import app.util.PermissionManager;

import com.example.ywt.work.activity.LoginActivity;

/** 登录页关闭更新对话框: 留在登录页, 无后续操作 */
public class PermissionListener implements PermissionManager.VersionDismissCallback {
    public final LoginActivity activity;

    public PermissionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dismiss() {
    }
}
