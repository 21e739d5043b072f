/*
 * One entry of the sponsored-apps list: package, display name and logo, mapped from short JSON
 * keys.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api;

import com.google.gson.annotations.SerializedName;

public class LocalAdModel {
    @SerializedName("apppkg")
    public String appPackage = "";
    @SerializedName("appname")
    public String appName = "";
    @SerializedName("applogo")
    public String appLogo = "";
}
