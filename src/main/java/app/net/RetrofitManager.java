/*
 * Holds the Retrofit services and the shared OkHttp setup for the process. getInstance lazily
 * creates one manager. createService builds a new client and Retrofit per call, each sharing one
 * disk cache and starting with AuthInterceptor and OfflineCacheInterceptor bound to this manager.
 * The static setters and getters expose fields the interceptors read and overwrite, such as
 * retrofit and apiService during a token refresh.
 */
package app.net;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;

import app.main.common.net.support.AppHolder;

import com.example.ywt.base.MyApp;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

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
    public Response lastResponse;
    public String bodyString = "";
    public Retrofit retrofit;
    public ApiService apiService;
    public int errorCode,pendingCode;
    public int connectTimeout = 60;
    /**
     * 403200 seconds is 112 hours, or four days and sixteen hours. It is read through
     * getCacheMaxAge.
     */
    public int cacheMaxAge = 403200;//离线缓存时间，单位为秒
    public okhttp3.Cache cache;//一个缓存目录只能有一个 Cache, 各 okHttp 共用
    /**
     * AuthInterceptor sends refused token refreshes to this handler as message 0.
     */
    @SuppressLint("HandlerLeak") public Handler handler = new LogoutHandler(this);

    public static int getErrorCode(RetrofitManager manager) {
        return manager.errorCode;
    }

    /**
     * Each setter stores the value it was given and returns it.
     */
    public static int setErrorCode(RetrofitManager manager, int errorCode) {
        manager.errorCode = errorCode;
        return manager.errorCode;
    }

    public static ApiService setApiService(RetrofitManager manager, ApiService apiService) {
        manager.apiService = apiService;
        return apiService;
    }

    public static Response setLastResponse(RetrofitManager manager, Response lastResponse) {
        manager.lastResponse = lastResponse;
        return lastResponse;
    }

    public static Retrofit setRetrofit(RetrofitManager manager, Retrofit retrofit) {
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

    public static Response getLastResponse(RetrofitManager manager) {
        return manager.lastResponse;
    }

    public static String getBodyString(RetrofitManager manager) {
        return manager.bodyString;
    }

    public static Retrofit getRetrofit(RetrofitManager manager) {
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

    /**
     * Creates the manager on the first call and returns that same one afterwards.
     */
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
    public <T> T createService(String baseUrl, Class<T> clz, Interceptor... interceptors){
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(buildHttpClient(interceptors));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        retrofitBuilder.baseUrl(baseUrl);
        Retrofit retrofit = retrofitBuilder.build();
        return retrofit.create(clz);
    }

    /**
     * 创建okHttp
     * @param interceptors 自定义的拦截器
     * @return okHttp
     */
    public final synchronized OkHttpClient buildHttpClient(Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);

        //这里是为了设置缓存
        File cacheFile = AppHolder.getContext().getCacheDir();//用来存放缓存的目录
        if (cache == null) {
            // 1024 * 1024 * 10 = 10485760 bytes, kept in the app's cache directory.
            cache = new okhttp3.Cache(cacheFile, 1024 * 1024 * 10);
        }

        //添加拦截器，注意代码顺序
        Interceptor cacheInterceptor = new OfflineCacheInterceptor(this);//缓存拦截器，自定义的
        Interceptor mTokenInterceptor = new AuthInterceptor(this);//自定义的token刷新拦截器

        builder.cache(cache);
        // Application interceptors run in the order added. AuthInterceptor sees each request first
        // and its response last, OfflineCacheInterceptor runs inside it, and caller interceptors
        // run innermost, just before the cache and network.
        builder.addInterceptor(mTokenInterceptor);
        builder.addInterceptor(cacheInterceptor);

        //自定义拦截器
        if (interceptors != null && interceptors.length > 0) {
            for (Interceptor i : interceptors) {
                builder.addInterceptor(i);
            }
        }
        return builder.build();
    }
}
