package app.net;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;

import app.main.common.net.support.AppHolder;

import com.example.ywt.base.MyApp;

import f.E;
import f.I;
import f.Q;

import j.b.a.a_2;
import j.x;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 网络访问管理器
 *
 */

public class RetrofitManager {
    public static RetrofitManager instance;
    public static final Charset charset = Charset.forName("UTF-8");
    public Q lastResponse;
    public String bodyString = "";
    public x retrofit;
    public ApiService apiService;
    public int errorCode,pendingCode;
    public int connectTimeout = 60;
    public int cacheMaxAge = 403200;//离线缓存时间，单位为秒
    @SuppressLint("HandlerLeak") public Handler handler = new LogoutHandler(this);

    public static int getErrorCode(RetrofitManager manager) {
        return manager.errorCode;
    }

    public static int setErrorCode(RetrofitManager manager, int errorCode) {
        manager.errorCode = errorCode;
        return manager.errorCode;
    }

    public static ApiService setApiService(RetrofitManager manager, ApiService apiService) {
        manager.apiService = apiService;
        return apiService;
    }

    public static Q setLastResponse(RetrofitManager manager, Q lastResponse) {
        manager.lastResponse = lastResponse;
        return lastResponse;
    }

    public static x setRetrofit(RetrofitManager manager, x retrofit) {
        manager.retrofit = retrofit;
        return retrofit;
    }

    public static String setBodyString(RetrofitManager manager, String bodyString) {
        manager.bodyString = bodyString;
        return bodyString;
    }

    public static Charset getUtf8Charset() {
        return charset;
    }

    public static int getPendingCode(RetrofitManager manager) {
        return manager.pendingCode;
    }

    public static int setPendingCode(RetrofitManager manager, int pendingCode) {
        manager.pendingCode = pendingCode;
        return manager.pendingCode;
    }

    public static String getCurrentActivityName(RetrofitManager manager) {
        return manager.readTopActivityClassName();
    }

    public static int getCacheMaxAge(RetrofitManager manager) {
        return manager.cacheMaxAge;
    }

    public static Q getLastResponse(RetrofitManager manager) {
        return manager.lastResponse;
    }

    public static String getBodyString(RetrofitManager manager) {
        return manager.bodyString;
    }

    public static x getRetrofit(RetrofitManager manager) {
        return manager.retrofit;
    }

    public static ApiService getApiService(RetrofitManager manager) {
        return manager.apiService;
    }

    /**
     * @return 顶端活动类名
     */
    public final String readTopActivityClassName() {
        ActivityManager mAm = (ActivityManager) MyApp.getInstances().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = mAm.getRunningTasks(1);
        ActivityManager.RunningTaskInfo rti = taskList.get(0);
        return rti.topActivity.getClassName();
    }

    public static RetrofitManager getInstance(){
        if(instance == null){
            instance = new RetrofitManager();
        }
        return instance;
    }

    /**
     * 生成ApiService
     * @param baseUrl API基础url
     * @param clz API接口对应的class
     * @param interceptors 自定义的拦截器
     * @return ApiService
     */
    public <T> T createService(String baseUrl, Class<T> clz, E... interceptors){
        x.a_2 retrofitBuilder = new x.a_2();
        retrofitBuilder.a(buildHttpClient(interceptors));
        retrofitBuilder.a(a_2.a());
        retrofitBuilder.a(j.a.a.h_2.a());
        retrofitBuilder.a(baseUrl);
        x retrofit = retrofitBuilder.a();
        return retrofit.a(clz);
    }

    /**
     * 创建okHttp
     * @param interceptors 自定义的拦截器
     * @return okHttp
     */
    public final I buildHttpClient(E... interceptors) {
        I.a_2 builder = new I.a_2();
        builder.a(30, TimeUnit.SECONDS);
        builder.c(30, TimeUnit.SECONDS);
        builder.b(30, TimeUnit.SECONDS);

        //这里是为了设置缓存
        File cacheFile = AppHolder.getContext().getCacheDir();//用来存放缓存的目录
        f.f_2 cache = new f.f_2(cacheFile, 1024 * 1024 * 10);

        //添加拦截器，注意代码顺序
        E cacheInterceptor = new OfflineCacheInterceptor(this);//缓存拦截器，自定义的
        E mTokenInterceptor = new AuthInterceptor(this);//自定义的token刷新拦截器

        builder.a(cache);
        builder.a(mTokenInterceptor);
        builder.b(cacheInterceptor);

        //自定义拦截器
        if (interceptors != null && interceptors.length > 0) {
            for (E i : interceptors) {
                builder.a(i);
            }
        }
        return builder.a();
    }
}
