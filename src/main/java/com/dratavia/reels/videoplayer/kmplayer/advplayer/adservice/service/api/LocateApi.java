/*
 * Two GET calls with absolute URLs: one returns the caller's public IP, the other returns location
 * fields for an IP placed in the path.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LocateApi {
    @GET("https://api64.ipify.org?format=json")
    Call<IpResModel> getI();

    @GET("http://ip-api.com/json/{zx}?fields=country,city,regionName")
    Call<LoResModel> getQ(@Path("zx") String ip);
}
