/*
 * Gson body of the location request. The state field is read from the regionName key, and every
 * field starts as an empty string.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api;

import com.google.gson.annotations.SerializedName;

public class LoResModel {
    @SerializedName("status")
    public String status = "";
    @SerializedName("city")
    public String city = "";
    @SerializedName("country")
    public String country = "";
    @SerializedName("regionName")
    public String state = "";
}
