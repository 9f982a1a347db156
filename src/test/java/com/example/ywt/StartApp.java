package com.example.ywt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a user does (README: mvn test -Dtest=StartApp): the gateway stand-in, then the launcher intent
 * under Robolectric; follows each screen the app opens and prints the one it reaches. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.gateway();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (next != null) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).create();
            screen = controller.get();
            // As on a device, a screen that finishes while it is created is never shown.
            if (!screen.isFinishing()) {
                controller.start().postCreate(null).resume().visible();
            }
            System.out.println("screen: " + screen.getClass().getSimpleName());
            next = null;
            for (int i = 0; i < 50 && next == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
            }
        }
        System.out.println("reached: " + screen.getClass().getSimpleName());
    }
}
