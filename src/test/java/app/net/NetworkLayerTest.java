/*
 * Exercises the app's network layer under Robolectric against the Gateway that TestSupport reloads
 * for each test. It covers token refresh on expiry, overlapping calls, forced logout after a login
 * on another device, the offline cache, APK download and multipart image upload. Requests come
 * from DownloadDialog.createApiService and run on the io scheduler. The call helper observes them
 * on the main thread through an HttpCallback and waits with TestSupport.until, so each assertion
 * reads the callback's first outcome.
 */
package app.net;

import static com.example.ywt.TestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.ywt.R;
import com.example.ywt.TestSupport;
import com.example.ywt.base.MyApp;
import com.example.ywt.work.activity.CommonWebViewActivity;
import com.example.ywt.work.activity.LoginActivity;
import com.example.ywt.work.activity.MainActivity;
import com.example.ywt.work.activity.MainActivityTest;
import com.example.ywt.work.bean.BaseResponse;

import gateway.Gateway;
import gateway.LoginRoutes;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    /** Subscribes as the screens do and records what HttpCallback hands on. */
    private static List<String> call(Observable<? extends BaseResponse> request) {
        List<String> got = new ArrayList<>();
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpCallback<BaseResponse>() {
            // A success is recorded as ok, the message, then the list size or the data itself: a
            // two-item list gives "ok success 2", and a save with no data gives "ok 保存成功 null".
            @Override public void onSuccess(BaseResponse r) { got.add("ok " + r.getMsg() + " " + (r.getData() instanceof List ? ((List<?>) r.getData()).size() : r.getData())); }
            @Override public void showError(String msg) { got.add("error " + msg); }
            @Override public void onError(Throwable e) { got.add("failed " + e); }
        });
        // until idles the main looper between checks, which delivers the observeOn(mainThread)
        // callback. Without it the list would stay empty.
        until(() -> !got.isEmpty());
        return got;
    }

    private static Observable<BaseResponse> savePushId() {
        // Sends the body {"regId":"r1"}, which the refresh test later finds under the admin entry
        // of the Gateway's pushIds map.
        return DownloadDialog.createApiService().saveOrUpdata(RequestBodies.buildGsonBody(Map.of("regId", "r1")));
    }

    private static Activity screen() {
        // Gives the tests a started Activity whose finishing and whose next started Activity can
        // be inspected through its shadow.
        return Robolectric.buildActivity(CommonWebViewActivity.class, new Intent().putExtra("url", "about:blank")).setup().get();
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRepeated() {
        Gateway g = TestSupport.logIn();
        String old = MyApp.getInstances().getAccessToken();
        // Moves the token's issue time one millisecond past TOKEN_MILLIS, so the Gateway counts it
        // as expired and the first attempt of the request cannot succeed as it is.
        g.issued.put(old, System.currentTimeMillis() - Gateway.TOKEN_MILLIS - 1);

        assertEquals("ok 保存成功 null", call(savePushId()).get(0));
        // A new token that the Gateway knows proves the refresh ran, and the stored regId proves
        // the repeated call reached the server.
        assertNotEquals(old, MyApp.getInstances().getAccessToken());
        assertTrue(g.accessTokens.containsKey(MyApp.getInstances().getAccessToken()));
        assertEquals("r1", ((Map<?, ?>) g.map("pushIds").get("admin")).get("regId"));
    }

    @Test
    public void callsAtTheSameTimeEachGetTheirOwnAnswer() {
        TestSupport.logIn();
        List<Observable<? extends BaseResponse>> requests = new ArrayList<>();
        // Even indices save the push id and odd ones list drivers, ten of each, so each answer's
        // message shows which kind of request it came from.
        for (int i = 0; i < 20; i++) {
            requests.add(i % 2 == 0 ? savePushId() : DownloadDialog.createApiService().getOptionalDriver("1", "", "", 1, 10));
        }
        List<String> got = new ArrayList<>();
        for (Observable<? extends BaseResponse> request : requests) {
            // There is no observeOn here, so callbacks arrive on io threads, and every access to
            // got is synchronized.
            request.subscribeOn(Schedulers.io()).subscribe(r -> { synchronized (got) { got.add(r.getMsg()); } }, e -> { synchronized (got) { got.add("failed"); } });
        }
        until(() -> { synchronized (got) { return got.size() == 20; } });
        // Exactly ten of each message means no answer was lost or handed to the wrong kind of
        // request while the calls overlapped.
        assertEquals(10, Collections.frequency(got, "保存成功"));
        assertEquals(10, Collections.frequency(got, "success"));
    }

    @Test
    public void loginElsewhereRefusesTheRefreshAndOpensLogin() {
        Gateway g = TestSupport.logIn();
        LoginRoutes.token(g, "admin"); // the same user logs in on another device
        Activity screen = screen();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = screen.getComponentName();
        // Makes the screen the top activity of the running tasks. The assertions below expect that
        // screen to finish and to start LoginActivity.
        shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));

        // After the login on the other device, the call ends in showError with "token expired",
        // not in a repeated success.
        assertEquals("error token expired", call(savePushId()).get(0));
        until(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("您的账号在其他设备登录，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineRequestsReadTheCache() {
        Gateway g = TestSupport.logIn();
        String drivers = call(DownloadDialog.createApiService().getOptionalDriver("1", "", "", 1, 10)).get(0);
        assertEquals("ok success 2", drivers);
        // With the server's driver list emptied, a second answer of two drivers can only come from
        // the cache.
        g.list("svcDrivers").clear();
        ConnectivityManager cm = (ConnectivityManager) MyApp.getInstances().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the device is put offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        assertEquals(drivers, call(DownloadDialog.createApiService().getOptionalDriver("1", "", "", 1, 10)).get(0));
        // never fetched online: nothing cached, so no answer
        assertTrue(call(DownloadDialog.createApiService().getOptionalDriver("2", "", "", 1, 10)).get(0).startsWith("failed"));

        // the main screen's version check (a POST, never cached) fails: its loading dialog closes and the failure is told
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivityTest.PERMS);
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        // The ProgressDialog opened for the version check must close on failure, and the 加载失败
        // toast must follow.
        until(() -> !loading.isShowing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadShowsProgressWritesTheFileAndOpensIt() {
        Gateway g = TestSupport.gateway();
        Activity screen = screen();
        Environment.getExternalStorageDirectory().mkdirs();

        // Downloads from the URL in the Gateway's version entry. The AlertDialog's title switches
        // to 下载完成 and prr_bar reaches 100 when the download is done.
        new DownloadDialog().startDownload((String) g.map("version").get("url"), screen);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "下载完成".equals(((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.title)).getText().toString()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.prr_bar)).getProgress());
        File file = new File(Environment.getExternalStorageDirectory(), "ywt.apk");
        // The saved ywt.apk must hold the full 256 * 1024 bytes, which shows the whole body was
        // written.
        assertEquals(256 * 1024, file.length());

        // tv_done must start CommonWebViewActivity with the file path as url and isOpenFile set,
        // and must dismiss the dialog.
        dialog.findViewById(R.id.tv_done).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(file.getPath(), open.getStringExtra("url"));
        assertTrue(open.getBooleanExtra("isOpenFile", false));
        assertTrue(!dialog.isShowing());

        // An unknown file on the Gateway's host ends in the toast 文件地址错误, while a different host
        // ends in 下载失败.
        new DownloadDialog().startDownload("http://gateway.example:8001/api/app/none.apk", screen);
        until(() -> "文件地址错误".equals(ShadowToast.getTextOfLatestToast()));
        new DownloadDialog().startDownload("http://nowhere.example:8001/ywt.apk", screen);
        until(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void uploadImagePostsTheFileAsMultipart() throws Exception {
        Gateway g = TestSupport.gateway();
        File photo = new File(MyApp.getInstances().getCacheDir(), "car.jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(photo.toPath(), bytes);

        // uploadImage returns the HTTP response directly. Its body must name the file, and the
        // Gateway must have stored exactly the five bytes written above.
        String answer = new DownloadDialog().uploadImage(photo.getPath()).body().string();
        assertTrue(answer, answer.contains("上传成功") && answer.contains("car.jpg"));
        assertArrayEquals(bytes, (byte[]) g.map("images").values().iterator().next());
    }
}
