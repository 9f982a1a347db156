/*
 * Runs the login screen. It collects an account, a password and a four-character code, and pairs
 * that code with a locally generated verifyCode whose image is loaded from the server. It then
 * posts the credentials, with the password encrypted, through the shared API service, and
 * LoginCallback receives the reply. initViews wires the views, shows a first verify image and
 * starts a version check, whose permission flow comes back through onActivityResult with request
 * code 1001. Push state (pushRegId, pushType) is filled by initPush or by EventBus events and sent
 * by uploadPushToken. login and uploadPushToken share one params map, so each clears it before
 * filling it.
 */
package com.example.ywt.work.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.net.DownloadDialog;
import app.net.RequestBodies;
import app.util.ChannelUtil;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.PasswordUtils;
import app.util.PermissionManager;
import app.util.ToastUtils;
import app.util.VerifyCodeUtils;
import b.d.b.i.a.CodeWatcher;
import b.d.b.i.a.LoginCallback;
import b.d.b.i.a.LoginPushTokenThread;
import b.d.b.i.a.PasswordWatcher;
import b.d.b.i.a.PermissionListener;
import b.d.b.i.a.RegisterClickListener;
import b.d.b.i.a.UploadPushCallback;
import b.d.b.i.a.UsernameWatcher;
import b.d.b.i.a.VersionCheckCallback;

import cn.jpush.android.api.JPushInterface;

import com.example.ywt.R;
import com.example.ywt.base.ThemeActivity;
import com.example.ywt.work.bean.PushMessageBean;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends ThemeActivity implements View.OnClickListener {
    public TextView tvLogin, tvRegister;
    /**
     * Request body map reused by login and uploadPushToken; its contents hold only for whichever
     * call filled it last.
     */
    public HashMap<String, String> params = new HashMap<>();
    public EditText etUsername, etPassword;
    /**
     * Key made by refreshVerifyCode; the image is fetched for this key and the same value is sent
     * as scope on login, so a typed code matches only the most recently loaded image.
     */
    public String verifyCode = "";
    public EditText etCode;
    /**
     * Static, so the one-second debounce is shared by every instance and by both the login button
     * and the verify image.
     */
    public static long lastClickTime;
    public View layoutAccount, layoutPassword, layoutCode;
    public ImageView ivTogglePassword, ivVerifyCode;
    public PermissionManager permissionManager;
    /**
     * Empty strings mean no push registration; onMessageEvent resets both to empty when an event
     * carries an empty id.
     */
    public String pushRegId = "";
    public String pushType = "";
    public boolean isPasswordVisible = false;
    public Uri serviceUri = Uri.parse("http://zwfw.hebei.gov.cn/cns-hbbmfw-wsbsdt/website/pages/html/index.html");



    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_login);
        layoutAccount = findView(R.id.layout_account);

        layoutPassword = findView(R.id.layout_password);

        layoutCode = findView(R.id.layout_code);

        ivTogglePassword = (ImageView) findView(R.id.iv_toggle_password);

        tvRegister = (TextView) findView(R.id.tv_register);

        tvRegister.setOnClickListener(new RegisterClickListener(this));

        ivTogglePassword.setOnClickListener(this);

        ivVerifyCode = (ImageView) findView(R.id.iv_verify_code);

        ivVerifyCode.setOnClickListener(this);

        etUsername = findViewById(R.id.et_username);

        etPassword = findViewById(R.id.et_passwd);

        // Must come after ivVerifyCode is found above, because refreshVerifyCode loads the image
        // into that view.
        refreshVerifyCode();

        etCode = (EditText) findView(R.id.et_input_code);

        tvLogin = (TextView) findView(R.id.tv_login);

        tvLogin.setOnClickListener(this);

        etUsername.addTextChangedListener(new UsernameWatcher(this));

        etPassword.addTextChangedListener(new PasswordWatcher(this));

        etCode.addTextChangedListener(new CodeWatcher(this));

        // Starts the version check as soon as the screen is built, which also installs the
        // permission listener used by onActivityResult.
        checkCode(this);
    }


    //初始化推送：小米、华为或极光
    public final void initPush() {
        //渠道是小米且运行在主进程中
        if (ChannelUtil.getChannel().equals("xiaomi") && isAppInMainProcess()){
            //初始化小米推送
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }else if (ChannelUtil.getChannel().equals("huawei")){
            // The huawei channel gets its token from a background thread started by getToken
            // instead of filling the fields here.
            getToken();
        }else {
            //初始化极光推送
            JPushInterface.init(this);
            //获取极光RegId
            String RegId = JPushInterface.getRegistrationID(this);
            // Reached for every channel except huawei when the xiaomi test fails, and that
            // includes the xiaomi channel running outside the main process.
            pushRegId = RegId;
            pushType = "JIGUANG";
        }
    }



    @Override
    public void initData(Bundle savedInstanceState) {
    }

    //登录接口
    public final void login() {
        // Cleared first because uploadPushToken fills the same map, and its regId and phoneType
        // keys would otherwise be sent along with the login.
        params.clear();
        params.put("grant_type", "password");
        // scope carries the verifyCode behind the shown image, while code carries what the user
        // typed from that image.
        params.put("scope", verifyCode);
        params.put("code", etCode.getText().toString().trim());
        params.put("equi", "android");
        params.put("username", etUsername.getText().toString().trim());
        // Account, code and password are all trimmed; only the password is passed through
        // PasswordUtils.encrypt before sending.
        params.put("password", PasswordUtils.encrypt(etPassword.getText().toString().trim()));
        // Loading is shown before the request, the request is bound to this activity's lifecycle,
        // and LoginCallback handles the reply.
        showLoading(this);
        DownloadDialog.bindActivityLifecycle(this, DownloadDialog.createApiService().login(RequestBodies.buildGsonBody(params)))
                .subscribe(new LoginCallback(this));
    }


    /**
     * 判断是否运行在主进程中
     */
    public final boolean isAppInMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        // The main process is the one whose name equals the package name; the loop looks for this
        // pid among running processes and returns false when no entry matches both.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }



    //EventBus接收通知返回的PushId
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PushMessageBean event) {
        Logger.log("登录" + event.getRegid());
        // An empty id clears both fields, so pushType is never left set without an id.
        if (!event.getRegid().equals("")) {
            pushRegId = event.getRegid();
            pushType = event.getType();
        } else {
            pushRegId = "";
            pushType = "";
        }

    }

    public void getToken() {
        // Each call starts a fresh LoginPushTokenThread bound to this activity.
        LoginPushTokenThread thread = new LoginPushTokenThread(this);
        thread.start();
    }



    //修改PushId
    public final void uploadPushToken(String type) {
        // Clearing drops any login fields; regId is whatever pushRegId holds at call time,
        // possibly empty.
        params.clear();
        params.put("regId", pushRegId);//PushToken
        params.put("phoneType", type);
        // The body is built with buildJsonBody here, while login uses buildGsonBody.
        DownloadDialog.bindActivityLifecycle(this, DownloadDialog.createApiService().saveOrUpdata(RequestBodies.buildJsonBody(params)))
                .subscribe(new UploadPushCallback(this));
    }

    /**
     * 控件点击事件
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login://登录
                // Login needs a non-empty trimmed account and password and a trimmed code of
                // exactly four characters; for example, "123" or "12345" shows the toast and sends
                // nothing.
                if (etUsername.getText().toString().trim().equals("")
                        || etPassword.getText().toString().trim().equals("") ||
                        etCode.getText().toString().trim().length() != 4) {
                    ToastUtils.show("账号密码验证码不能为空");
                } else {
                    // A valid press within one second of the last accepted click is dropped
                    // without any message.
                    if (!isFastDoubleClick()) {
                        login();
                    }
                }

                break;
            case R.id.iv_toggle_password://显示密码
                // Visible mode sets the visible-password variation alone, hidden mode restores the
                // text class plus the password variation, and the icon follows the new state.
                isPasswordVisible = !isPasswordVisible;
                if (isPasswordVisible) {
                    // 设置为可见
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivTogglePassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_password_show));
                } else {
                    // 设置为隐藏
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivTogglePassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_password_hide));
                }

                break;

            case R.id.iv_verify_code:
                // Debounced by the same shared timer as the login button, so a refresh right after
                // a login press is ignored.
                if (!isFastDoubleClick()) {
                    refreshVerifyCode();
                }
                break;
        }
    }

    /**
     * 刷新验证码
     */
    public final void refreshVerifyCode() {
        // A fresh key is made each time, so the previous image's code stops matching what login
        // will send.
        verifyCode = VerifyCodeUtils.getPrefix() + VerifyCodeUtils.getSuffix();
        // The key travels as a query parameter, so the server draws the image for exactly this
        // value.
        ImageLoader.load(this, "http://api.example:8001/api/verify/verifyCode?code=" + verifyCode, ivVerifyCode);
    }


    /**
     * 判断是否快速点击
     *
     * @return true 快速点击，false
     */
    public static boolean isFastDoubleClick() {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        // Example: after an accepted click at 5000, a click at 5600 gives 600 and is rejected; one
        // at 6100 gives 1100 and is accepted. uptimeMillis is not affected by wall-clock changes.
        if (elapsedTime < 1000) {
            return true;
        }
        // Only accepted clicks move the mark, so rejected taps do not push the one-second window
        // further out.
        lastClickTime = currentClickTime;
        return false;
    }




    //检测版本更新
    public void checkCode(Context context) {
        // The manager is created once and reused, but its listener is replaced on every call.
        if (permissionManager == null) {
            permissionManager = new PermissionManager();
        }
        permissionManager.setListener(new PermissionListener(this));
        // VersionCheckCallback receives both this activity and the passed context.
        DownloadDialog.bindActivityLifecycle(this, DownloadDialog.createApiService().version())
                .subscribe(new VersionCheckCallback(this, context));

    }

    //检测权限申请成功后回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1001 is handled; other codes and any other result code do nothing
        // here.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            //返回RESULT_OK则表示操作成功
            if (permissionManager != null) {
                permissionManager.onPermissionResult();
                // onPermissionResult runs before start, in that order.
                permissionManager.start();
            }
        } else if (resultCode == RESULT_CANCELED && requestCode == 1001) {
            //返回RESULT_CANCELED则表示操作失败
            ToastUtils.show("需要打开允许来自此来源，请去设置中开启此权限");
            // Cancelling reruns the whole version check, so the user is asked again.
            checkCode(this);
        }
    }
}
