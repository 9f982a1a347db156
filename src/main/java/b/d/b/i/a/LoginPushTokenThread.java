/*
 * Fetches the HMS push token on its own thread and posts it on the default EventBus as a
 * PushMessageBean tagged HUAWEI; subscribers decide what to do with it.
 */
package b.d.b.i.a;

import com.example.ywt.work.activity.LoginActivity;
import com.example.ywt.work.bean.PushMessageBean;
import com.huawei.hms.aaid.HmsInstanceId;

import org.greenrobot.eventbus.EventBus;

/** 获取华为推送 token, 以 PushMessageBean 发到 EventBus */
public class LoginPushTokenThread extends Thread {
    public final LoginActivity activity;

    public LoginPushTokenThread(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String token = HmsInstanceId.getInstance(activity).getToken("YOUR_HUAWEI_APP_ID", "HCM");
        EventBus.getDefault().post(new PushMessageBean(token, "HUAWEI"));
    }
}
