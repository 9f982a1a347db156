/*
 * OkHttp interceptor that, when no network is available, rewrites the request so it is served only
 * from the HTTP cache, accepting entries stale by up to RetrofitManager's cache max age in
 * seconds. Otherwise the request passes through unchanged.
 */
package app.net;

import app.util.NetworkUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/*
 * 离线缓存处理
 */
public class OfflineCacheInterceptor implements Interceptor {
    public final RetrofitManager owner;

    public OfflineCacheInterceptor(RetrofitManager r) {
        this.owner = r;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtil.isNetworkAvailable()) {// 无网络时为请求加上缓存控制
            CacheControl.Builder builder = new CacheControl.Builder();
            // If no usable cached response exists, OkHttp answers with a 504 instead of going to
            // the network.
            builder.onlyIfCached();
            builder.maxStale(RetrofitManager.getCacheMaxAge(owner), TimeUnit.SECONDS);
            CacheControl tempCacheControl = builder.build();
            Request.Builder aBuilder = request.newBuilder();
            aBuilder.cacheControl(tempCacheControl);
            request = aBuilder.build();
        }
        return chain.proceed(request);
    }
}
