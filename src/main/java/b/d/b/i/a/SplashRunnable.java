/*
 * Waits one second, then opens the main screen and closes the splash screen.
 */
package b.d.b.i.a;

import android.content.Intent;

import com.example.ywt.work.activity.LunchActivity;
import com.example.ywt.work.activity.MainActivity;

/** 开屏停留一秒, 然后打开首页并关闭开屏页 */
public class SplashRunnable implements Runnable {
    public final LunchActivity activity;

    public SplashRunnable(LunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // An interrupt during the wait returns without navigating, so a cancelled splash
            // neither starts the main screen nor finishes itself.
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
