/*
 * Handles the login reply. Code 200 stores the tokens and user profile in SpUtils, sets up push,
 * uploads the push id and replaces the login screen with the main screen; any other code toasts
 * the server message and refreshes the verification code. onSuccess and onError both close the
 * loading dialog.
 */
package b.d.b.i.a;

import android.content.Intent;

import app.net.HttpCallback;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.example.ywt.base.ThemeActivity;
import com.example.ywt.work.activity.LoginActivity;
import com.example.ywt.work.activity.MainActivity;
import com.example.ywt.work.bean.LoginBeans;

/** 登录结果: 成功则保存令牌和用户资料、初始化并上传推送 id、进入首页; 失败则提示并刷新验证码 */
public class LoginCallback extends HttpCallback<LoginBeans> {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    /** 保存令牌和其他页面要读的用户资料 */
    public static void saveLogin(LoginBeans login) {
        LoginBeans.DataBean data = login.getData();
        SpUtils.put("accessToken", login.getAccess_token());
        SpUtils.put("refreshToken", login.getRefresh_token());
        SpUtils.put("companyId", data.getCompanyId());
        SpUtils.put("companyName", data.getCompanyName());
        SpUtils.put("userName", data.getUserName());
        SpUtils.put("AreaId", data.getAreaId());
        SpUtils.put("orgType", data.getOrgType());
        SpUtils.put("deptid", data.getDeptid());
        SpUtils.put("roles", data.getRoles());
        SpUtils.put("permissions", data.getPermissions());
        SpUtils.put("specDispatch", Integer.valueOf(data.getSpecDispatch()));
        SpUtils.put("tangshangaj", data.getTangshangaj());
    }

    @Override
    public void onSuccess(LoginBeans login) {
        ThemeActivity.dismissLoading();
        // A reply with a non-200 code still arrives as a success, so the code is checked before
        // anything is saved.
        if (login.getCode() != 200) {
            showError(login.getMsg());
            return;
        }
        saveLogin(login);
        // Push is set up before the id upload, which sends the activity's current pushType.
        activity.initPush();
        activity.uploadPushToken(activity.pushType);
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the login screen, so going back from the main screen does not return
        // to it.
        activity.finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
        activity.refreshVerifyCode();
    }

    @Override
    public void onError(Throwable e) {
        ThemeActivity.dismissLoading();
    }
}
