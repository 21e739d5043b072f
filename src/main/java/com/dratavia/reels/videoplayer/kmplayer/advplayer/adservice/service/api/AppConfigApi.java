/*
 * Retrofit declaration of two form-encoded POST calls that send the package name as the pkg_name
 * field: one returns app settings, the other a list of sponsored apps.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api;

import java.util.List;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppConfigApi {
    @POST("/get-app.php")
    @FormUrlEncoded
    Call<ListModel> getApp(@Field("pkg_name") String packageName);

    @POST("/get-sponsored-apps.php")
    @FormUrlEncoded
    Call<List<LocalAdModel>> getSponsoredApps(@Field("pkg_name") String packageName);
}
