package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api;

import nb.b_2;

public class LoResModel {
    @b_2("status")
    public String status = "";
    @b_2("city")
    public String city = "";
    @b_2("country")
    public String country = "";
    /**
     * The JSON key regionName is held in the field state.
     */
    @b_2("regionName")
    public String state = "";
}
