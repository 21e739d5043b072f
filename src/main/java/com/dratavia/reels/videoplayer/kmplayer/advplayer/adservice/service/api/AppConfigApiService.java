package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api;

import java.util.List;

import mb.h_2;

import pd.v_2;

import qd.f_2;

import rd.a_2;

import xb.b_2;

import xc.w_2;

/**
 * Builds two separate clients on the same base URL: one for the location lookups, one for the app
 * config endpoints.
 */
public class AppConfigApiService {
    private final AppConfigApi appConfigApi;
    private final LocateApi locateApi;

    public AppConfigApiService(String baseUrl) {
        b_2 loggingInterceptor = new b_2();
        jd.b_2 interceptor = new jd.b_2();
        // This interceptor instance is shared by both clients, so the setting applies to both.
        interceptor.c = 1;
        w_2.a_2 clientBuilder = new w_2.a_2();
        clientBuilder.c.add(interceptor);
        w_2 okHttpClient = new w_2(clientBuilder);
        v_2.b_2 retrofitBuilder = new v_2.b_2();
        retrofitBuilder.a(baseUrl);
        retrofitBuilder.d.add(new a_2(new h_2()));
        retrofitBuilder.e.add(new f_2(false));
        retrofitBuilder.b = okHttpClient;
        // Built without loggingInterceptor. LocateApi declares full URLs, so baseUrl matters only
        // for AppConfigApi.
        this.locateApi = retrofitBuilder.b().b(LocateApi.class);
        w_2.a_2 clientBuilder2 = new w_2.a_2();
        clientBuilder2.c.add(loggingInterceptor);
        clientBuilder2.c.add(interceptor);
        w_2 okHttpClient2 = new w_2(clientBuilder2);
        v_2.b_2 retrofitBuilder2 = new v_2.b_2();
        retrofitBuilder2.a(baseUrl);
        retrofitBuilder2.d.add(new a_2(new h_2()));
        retrofitBuilder2.e.add(new f_2(false));
        retrofitBuilder2.b = okHttpClient2;
        this.appConfigApi = retrofitBuilder2.b().b(AppConfigApi.class);
    }

    public pd.b_2<IpResModel> getI() {
        return this.locateApi.getI();
    }

    public pd.b_2<LoResModel> getQ(String ip) {
        return this.locateApi.getQ(ip);
    }

    public pd.b_2<ListModel> getApp(String packageName) {
        return this.appConfigApi.getApp(packageName);
    }

    public pd.b_2<List<LocalAdModel>> getSponsoredApps(String packageName) {
        return this.appConfigApi.getSponsoredApps(packageName);
    }
}
