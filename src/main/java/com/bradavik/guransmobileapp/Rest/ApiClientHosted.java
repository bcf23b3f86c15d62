package com.bradavik.guransmobileapp.Rest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the insurance API (api/auth/token, api/gurans/...). The base URL is read from the
 * system property api.base.url on every call, so each Retrofit points at the server set then.
 * Callbacks are posted to the main looper.
 */
public class ApiClientHosted {
    public static final String BASE_URL_PROPERTY = "api.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public static Retrofit getCacheEnabledRetrofit(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(new Cache(new File(context.getCacheDir(), "http-hosted"), CACHE_SIZE))
                .build();
        return build(okHttpClient);
    }

    static Retrofit build(OkHttpClient okHttpClient) {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(okHttpClient)
                .callbackExecutor(handler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
