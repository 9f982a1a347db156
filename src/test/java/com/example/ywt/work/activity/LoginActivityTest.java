/*
 * Tests the launch chain (splash, then main, then login), the login form against the gateway's
 * verification codes, the update prompt, and small controls on the login screen. The class
 * subscribes itself to the default EventBus to collect PushMessageBean events during the launch
 * test. clearDebounce resets the static LoginActivity.lastClickTime before each test. code reads
 * the gateway's verification code for the screen's current verifyCode scope. tap advances the main
 * looper clock by one second before clicking, so the debounce lets the click through.
 */
package com.example.ywt.work.activity;

import static com.example.ywt.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;

import app.util.SpUtils;

import cn.jpush.android.api.JPushInterface;

import com.example.ywt.R;
import com.example.ywt.TestSupport;
import com.example.ywt.work.bean.PushMessageBean;

import gateway.Gateway;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Filled by onPush while the launch test has this object registered on EventBus.
     */
    public final List<PushMessageBean> pushes = new ArrayList<>();

    @Subscribe
    public void onPush(PushMessageBean bean) {
        pushes.add(bean);
    }

    @Before
    public void clearDebounce() {
        // The field is static, so a value left over from an earlier tap could make the first tap
        // of a test look like a quick repeat.
        LoginActivity.lastClickTime = 0;
    }

    /** The launcher opens the splash; on the huawei channel it fetches the push token; then the main screen, which sends a logged-out user to login. */
    @Test
    public void launcherShowsSplashThenMainThenLogin() {
        TestSupport.gateway();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The channel is written into the app's own metadata, where the splash reads it, before
        // the splash is built.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("CHANNEL", "huawei");
        // Registering before the splash starts means a push event posted during setup is not
        // missed.
        EventBus.getDefault().register(this);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LunchActivity lunch = Robolectric.buildActivity(LunchActivity.class, launch).setup().get();
        // Both conditions are needed: the splash can finish before the token event arrives.
        until(() -> lunch.isFinishing() && !pushes.isEmpty());
        EventBus.getDefault().unregister(this);
        assertEquals("HUAWEI", pushes.get(0).getType());
        assertFalse(pushes.get(0).getRegid().isEmpty());
        Intent main = shadowOf(lunch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Only create is run. TestSupport.gateway() did not log in, so the main screen sends the
        // user straight on to login.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).create().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(mainActivity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Code image, blank fields, refused password and code with the server's message, then a good login. */
    @Test
    public void loginRefusesWrongDataAndOpensMainScreen() {
        Gateway g = TestSupport.gateway();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The image and the stored code can arrive separately, so the test waits for both.
        until(() -> a.ivVerifyCode.getDrawable() != null && code(g, a) != null);

        tap(a.tvLogin);
        assertEquals("账号密码验证码不能为空", ShadowToast.getTextOfLatestToast());

        a.etUsername.setText("admin");
        a.etPassword.setText("654321");
        a.etCode.setText(code(g, a));
        // Filling each field marks its surrounding layout as selected.
        assertTrue(a.layoutAccount.isSelected() && a.layoutPassword.isSelected() && a.layoutCode.isSelected());
        String firstScope = a.verifyCode;
        tap(a.tvLogin);
        until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login makes the screen switch to a new code scope, so the old code no longer
        // applies; the test waits for the new one.
        assertNotEquals(firstScope, a.verifyCode);
        until(() -> code(g, a) != null);

        a.etPassword.setText("123456");
        // Picks a code that cannot match: if the real one is "1000" the test sends "1001",
        // otherwise "1000".
        a.etCode.setText(code(g, a).equals("1000") ? "1001" : "1000");
        tap(a.tvLogin);
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        until(() -> code(g, a) != null);

        a.etCode.setText(code(g, a));
        tap(a.tvLogin);
        until(a::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The token saved in SpUtils must map back to admin in the gateway's token table.
        assertEquals("admin", g.accessTokens.get(SpUtils.get("accessToken", "")));
        assertEquals("dispatch_self,dispatch_unified", SpUtils.get("roles", ""));
        assertEquals(1, SpUtils.get("specDispatch", 0));
        // The push registration id is uploaded after login finishes, so the test waits for it.
        until(() -> g.map("pushIds").containsKey("admin"));
        assertEquals(JPushInterface.getRegistrationID(a), ((Map<?, ?>) g.map("pushIds").get("admin")).get("regId"));
    }

    /** A newer version on the gateway opens the update dialog; update asks for the install permission, then opens the download dialog. */
    @Test
    public void newerVersionOpensUpdateDialogAndDownloads() {
        Gateway g = TestSupport.gateway();
        // A versionCode of 2 on the gateway is treated as newer than the installed build.
        g.map("version").put("versionCode", 2);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        until(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent permission = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, permission.getAction());
        // Granting the unknown-sources request lets the flow continue to the download.
        shadowOf(a).receiveResult(permission, Activity.RESULT_OK, null);

        // The download dialog is recognised by its prr_bar progress view.
        until(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.prr_bar) != null);
    }

    /** A second tap on the code image within a second makes no new code; the eye toggles the password; register opens the service site. */
    @Test
    public void codeRefreshDebounceAndPasswordToggle() {
        TestSupport.gateway();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String first = a.verifyCode;
        // This tap follows a one-second idle, so it passes the debounce and makes a new code. The
        // plain click right after it falls inside the same second and leaves verifyCode unchanged.
        tap(a.ivVerifyCode);
        String second = a.verifyCode;
        a.ivVerifyCode.performClick();
        assertNotEquals(first, second);
        assertEquals(second, a.verifyCode);

        a.ivTogglePassword.performClick();
        // The first tap on the eye shows the password; the second tap restores password masking.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, a.etPassword.getInputType());
        a.ivTogglePassword.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, a.etPassword.getInputType());

        a.tvRegister.performClick();
        Intent site = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(a.serviceUri, site.getData());
    }

    /** The code the gateway drew into the image for the screen's current scope. */
    static String code(Gateway g, LoginActivity a) {
        Map<?, ?> codes = (Map<?, ?>) g.data.get("verifyCodes");
        // Returns null when the gateway has stored no codes yet, or none for this scope.
        return codes == null ? null : (String) codes.get(a.verifyCode);
    }

    /** A tap more than a second after the last one, so the debounce lets it through. */
    static void tap(View v) {
        // idleFor moves the main looper's clock forward one second, and that clock is what the
        // debounce compares against.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
    }
}
