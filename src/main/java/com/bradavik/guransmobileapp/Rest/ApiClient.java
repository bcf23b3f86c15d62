package com.bradavik.guransmobileapp.Rest;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Retrofit for the company site's WordPress REST API without a cache, for callers that have no
 * context.
 */
public class ApiClient {
    private static final OkHttpClient okHttpClient = new OkHttpClient();

    public static Retrofit getClient() {
        return ApiClientHosted.build(okHttpClient);
    }
}
