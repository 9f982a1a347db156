/*
 * Splash entry point with no layout of its own: on the huawei channel it first starts a push-token
 * thread, then always runs a SplashRunnable on a new background thread.
 */
package com.example.ywt.work.activity;

import android.app.Activity;
import android.os.Bundle;

import app.util.ChannelUtil;
import b.d.b.i.a.LunchPushTokenThread;
import b.d.b.i.a.SplashRunnable;

/**开屏页*/
public class LunchActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ChannelUtil.getChannel().equals("huawei")){
            getToken();
        }
        new Thread(new SplashRunnable(LunchActivity.this)).start();
    }


    public void getToken() {
        LunchPushTokenThread thread = new LunchPushTokenThread(this);
        thread.start();
    }
}
