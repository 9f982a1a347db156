package app.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import app.common.ActivityStack;
import app.util.ToastUtils;

import com.example.ywt.work.activity.LoginActivity;

import java.util.List;

/*
 *不在登录界面时打开登录界面，并关闭已打开的界面
 */
public class LogoutHandler extends Handler {

    public final RetrofitManager owner;

    public LogoutHandler(RetrofitManager r) {
        this.owner = r;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);

        // The toast needs both codes, which come with the message (arg1 the call's, arg2 the
        // refusal's), to match; the redirect below runs either way.
        if ((msg.arg1 == 99) && (msg.arg2 == 98)) {
            ToastUtils.show("您的账号在其他设备登录，请重新登录");
        }
        // Skipped while LoginActivity is current, so repeated messages don't stack login screens.
        if (!RetrofitManager.getCurrentActivityName(owner).contains("LoginActivity")) {
            List<Activity> activities = ActivityStack.getActivities();
            // Login is started before the listed activities are finished.
            ActivityStack.getContext().startActivity(new Intent(ActivityStack.getContext(), LoginActivity.class));
            for (Activity a : activities) {
                a.finish();
            }
        }
    }
}
