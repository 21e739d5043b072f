package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api;

import nb.b_2;

public class IpResModel {
    /**
     * Starts as "" rather than null and is passed to getQ as the path value.
     */
    @b_2("ip")
    public String ip = "";
}
