/*
 * Handles the main screen's version check. A server versionCode above the installed one opens the
 * update dialog; an equal or lower one moves straight on to fetching notices. The loading dialog
 * is closed in every outcome, and a network error becomes a load-failure toast.
 */
package b.d.b.i.a;

import android.app.Activity;
import android.content.Context;

import app.net.HttpCallback;
import app.util.PermissionManager;
import app.util.ToastUtils;

import com.example.ywt.base.ThemeActivity;
import com.example.ywt.work.activity.MainActivity;
import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.bean.VersonMessageBean;

/**
 * A newer server versionCode opens the update dialog; otherwise the notices are fetched.
 */
public class MainVersionCallback extends HttpCallback<BaseResponse<VersonMessageBean>> {

    public final MainActivity activity;
    public final Context context;

    public MainVersionCallback(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onSuccess(BaseResponse<VersonMessageBean> result) {
        ThemeActivity.dismissLoading();
        VersonMessageBean version = result.getData();
        // Example: installed 12 and server 13 opens the dialog, while installed 13 and server 13
        // goes to notices. The context is cast to Activity, so it must be one.
        if (PermissionManager.getVersionCode((Activity) context) < version.getVersionCode()) {
            activity.permissionManager.showUpdateDialog((Activity) context, version.getContent(), version.getType(), version.getUrl(), version.getVersionCode());
        } else {
            activity.notices();
        }
    }

    @Override
    public void showError(String msg) {
        ThemeActivity.dismissLoading();
        ToastUtils.show(msg);
    }

    @Override
    public void onError(Throwable e) {
        // Routing through showError keeps the dismiss-then-toast order in one place.
        showError("加载失败");
    }
}
