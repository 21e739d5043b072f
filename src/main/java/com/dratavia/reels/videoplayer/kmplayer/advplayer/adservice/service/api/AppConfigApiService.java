/*
 * Builds two Retrofit clients with the same base URL and Gson converter, then hands out calls from
 * them. The location interface uses a client with one interceptor at BASIC level. The app-config
 * interface uses a client with that interceptor plus a second one whose level is left at its
 * default. The four methods only forward to the matching interface method and return a Call that
 * the caller must still enqueue or execute.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api;

import java.util.List;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class AppConfigApiService {
    private final AppConfigApi appConfigApi;
    private final LocateApi locateApi;

    public AppConfigApiService(String baseUrl) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // This one instance is added to both clients, so its BASIC level applies to both.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.interceptors().add(interceptor);
        OkHttpClient okHttpClient = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        retrofitBuilder.client(okHttpClient);
        // The location endpoints use absolute URLs in their annotations, so Retrofit ignores the
        // base URL for them.
        this.locateApi = retrofitBuilder.build().create(LocateApi.class);
        OkHttpClient.Builder clientBuilder2 = new OkHttpClient.Builder();
        clientBuilder2.interceptors().add(loggingInterceptor);
        clientBuilder2.interceptors().add(interceptor);
        OkHttpClient okHttpClient2 = clientBuilder2.build();
        Retrofit.Builder retrofitBuilder2 = new Retrofit.Builder();
        retrofitBuilder2.baseUrl(baseUrl);
        retrofitBuilder2.addConverterFactory(GsonConverterFactory.create(new Gson()));
        retrofitBuilder2.client(okHttpClient2);
        this.appConfigApi = retrofitBuilder2.build().create(AppConfigApi.class);
    }

    public Call<IpResModel> getI() {
        return this.locateApi.getI();
    }

    public Call<LoResModel> getQ(String ip) {
        return this.locateApi.getQ(ip);
    }

    public Call<ListModel> getApp(String packageName) {
        return this.appConfigApi.getApp(packageName);
    }

    public Call<List<LocalAdModel>> getSponsoredApps(String packageName) {
        return this.appConfigApi.getSponsoredApps(packageName);
    }
}
