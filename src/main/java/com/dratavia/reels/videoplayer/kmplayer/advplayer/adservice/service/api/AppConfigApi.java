package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api;

import java.util.List;

import pd.b_2;

import sd.c_2;
import sd.e_2;
import sd.o_2;

/**
 * Both endpoints send the app's package name as pkg_name, relative to the service's base URL.
 */
public interface AppConfigApi {
    @o_2("/get-app.php")
    @e_2
    b_2<ListModel> getApp(@c_2("pkg_name") String packageName);

    @o_2("/get-sponsored-apps.php")
    @e_2
    b_2<List<LocalAdModel>> getSponsoredApps(@c_2("pkg_name") String packageName);
}
