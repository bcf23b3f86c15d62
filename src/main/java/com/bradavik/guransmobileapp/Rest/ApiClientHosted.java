package com.bradavik.guransmobileapp.Rest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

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
    static final long CACHE_SIZE = 10 * 1024 * 1024;
    /** One OkHttpClient per cache folder: two caches must not share a folder. */
    private static final Map<File, OkHttpClient> clients = new HashMap<>();

    public static Retrofit getCacheEnabledRetrofit(Context context) {
        return build(client(new File(context.getCacheDir(), "http-hosted"),
                folder -> new OkHttpClient.Builder().cache(new Cache(folder, CACHE_SIZE)).build()));
    }

    /** The client of a cache folder, made by create the first time the folder is asked for. */
    static OkHttpClient client(File folder, Function<File, OkHttpClient> create) {
        synchronized (clients) {
            return clients.computeIfAbsent(folder, create);
        }
    }

    static Retrofit build(OkHttpClient okHttpClient) {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "http://127.0.0.1:8089/"))
                .client(okHttpClient)
                .callbackExecutor(handler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
