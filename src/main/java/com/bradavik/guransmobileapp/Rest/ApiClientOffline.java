package com.bradavik.guransmobileapp.Rest;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

/**
 * Retrofit for the company site's WordPress REST API (index.php?rest_route=...), with an HTTP cache
 * in the context's cache folder: when the site can't be reached, a page read before is answered
 * from the cache.
 */
public class ApiClientOffline {
    public static Retrofit getCacheEnabledRetrofit(Context context) {
        return ApiClientHosted.build(ApiClientHosted.client(new File(context.getCacheDir(), "http-site"),
                ApiClientOffline::newClient));
    }

    private static OkHttpClient newClient(File folder) {
        return new OkHttpClient.Builder()
                .cache(new Cache(folder, ApiClientHosted.CACHE_SIZE))
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    try {
                        return chain.proceed(request);
                    } catch (IOException e) {
                        Response cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build());
                        // 504 is OkHttp's answer when the cache holds nothing for this request.
                        if (cached.code() == 504) {
                            cached.close();
                            throw e;
                        }
                        return cached;
                    }
                })
                .build();
    }
}
