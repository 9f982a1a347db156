/*
 * Handles the login screen's version check. When the installed version code is below the server's,
 * the update dialog opens with the server's content, type, URL and code; otherwise nothing
 * happens.
 */
package b.d.b.i.a;

import android.app.Activity;
import android.content.Context;

import app.net.HttpCallback;
import app.util.PermissionManager;
import app.util.ToastUtils;

import com.example.ywt.work.activity.LoginActivity;
import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.bean.VersonMessageBean;

/** 登录页的版本检查: 服务端版本号比已安装的新则弹出更新对话框 */
public class VersionCheckCallback extends HttpCallback<BaseResponse<VersonMessageBean>> {
    public final LoginActivity activity;
    public final Context context;

    public VersionCheckCallback(LoginActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onSuccess(BaseResponse<VersonMessageBean> result) {
        VersonMessageBean version = result.getData();
        // Example: installed 5 and server 6 shows the dialog, while installed 5 and server 5 does
        // nothing. Unlike the main screen's check, no loading dialog is closed and no follow-up
        // call runs.
        if (PermissionManager.getVersionCode(activity) < version.getVersionCode()) {
            // The installed code is read from activity, but the dialog is shown on context cast to
            // Activity, so the context must be one.
            activity.permissionManager.showUpdateDialog((Activity) context, version.getContent(), version.getType(),
                    version.getUrl(), version.getVersionCode());
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }
}
