/*
 * Builds one Retrofit instance on first use and hands it to every later caller. It converts JSON
 * with Gson, returns RxJava2 types, and sends requests through an OkHttp client that retries
 * failed connections.
 */
package com.qualefen.keybookenglishclass11ptb.Others;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit = null;
    public static Retrofit getClient(String BASE_URL) {
        // Only the first call's BASE_URL is used; later calls get the cached instance whatever URL
        // they pass.
        if (retrofit==null){
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // With Level.NONE the logging interceptor records nothing.
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(interceptor);
            httpClient.retryOnConnectionFailure(true);
            Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit rejects a base URL whose path does not end in a slash.
            builder.baseUrl(BASE_URL);
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            builder.client(httpClient.build());
            retrofit = builder.build();
        }
        return retrofit;
    }
}
