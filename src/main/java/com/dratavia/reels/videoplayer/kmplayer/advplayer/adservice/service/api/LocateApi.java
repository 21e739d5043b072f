package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api;

import pd.b_2;

import sd.f_2;
import sd.s_2;

public interface LocateApi {
    @f_2("https://api64.ipify.org?format=json")
    b_2<IpResModel> getI();

    /**
     * ip fills the {zx} path segment. fields limits the reply to the three values LoResModel reads
     * besides status.
     */
    @f_2("http://ip-api.com/json/{zx}?fields=country,city,regionName")
    b_2<LoResModel> getQ(@s_2("zx") String ip);
}
