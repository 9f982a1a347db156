/*
 * Tests MainActivity's permission request, the notice dialog shown after it, switching between
 * tabs, and exiting with two back presses. PERMS lists the permissions the screen requests. start
 * grants them all up front, builds the screen and waits for its RoundCornerDialog notice, so other
 * tests can begin from a ready main screen.
 */
package com.example.ywt.work.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;

import app.widget.RoundCornerDialog;

import com.example.ywt.R;
import com.example.ywt.TestSupport;

import gateway.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The same array is granted in start and passed back as the result in the permission test.
     */
    public static final String[] PERMS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO};

    /** The main screen of a logged-in user who has granted every permission, once its notice shows. */
    public static MainActivity start() {
        // Granting before the build lets the screen go to its notice without waiting on a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.until(() -> ShadowDialog.getLatestDialog() instanceof RoundCornerDialog);
        return a;
    }

    @Test
    public void asksPermissionsThenShowsTheNoticeAndEachTabAlone() {
        Gateway g = TestSupport.logIn();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing is granted here, so the screen asks with request code 1.
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        // A zero-filled array equals PERMISSION_GRANTED (0) for every permission.
        int[] granted = new int[PERMS.length];
        a.onRequestPermissionsResult(1, PERMS, granted);
        TestSupport.until(() -> ShadowDialog.getLatestDialog() instanceof RoundCornerDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        // The notice shows the content the gateway holds under appNotice.
        assertEquals(g.map("appNotice").get("content"), ((EditText) notice.findViewById(R.id.message)).getText().toString());
        // The ll_fugong button closes the notice.
        notice.findViewById(R.id.ll_fugong).performClick();
        assertFalse(notice.isShowing());

        // Only the home fragment is visible at first; each tab shows its own fragment and hides
        // the other three.
        assertFalse(a.homePageFragment.isHidden());
        assertTrue(a.messageFragment.isHidden() && a.serviceFragment.isHidden() && a.myFragment.isHidden());
        a.recordTab.performClick();
        // The switch can land after the click returns, so the test waits for it.
        TestSupport.until(() -> !a.messageFragment.isHidden());
        assertTrue(a.homePageFragment.isHidden() && a.serviceFragment.isHidden() && a.myFragment.isHidden());

        a.ll_zulin.performClick();
        assertEquals(ZuLinActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }


    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        TestSupport.logIn();
        MainActivity a = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出app", ShadowToast.getTextOfLatestToast());
        // A real two-second-plus sleep ends the window of the first press, so the next press only
        // shows the toast again, and the third press, inside the window, finishes the screen.
        Thread.sleep(2100);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }
}
