/*
 * Gson body of the IP request; ip stays empty when the key is absent.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api;

import com.google.gson.annotations.SerializedName;

public class IpResModel {
    @SerializedName("ip")
    public String ip = "";
}
