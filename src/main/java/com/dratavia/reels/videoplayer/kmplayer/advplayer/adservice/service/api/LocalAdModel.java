package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api;

import nb.b_2;

/**
 * One entry from get-sponsored-apps.php. Every field starts as "" rather than null.
 */
public class LocalAdModel {
    @b_2("apppkg")
    public String appPackage = "";
    @b_2("appname")
    public String appName = "";
    @b_2("applogo")
    public String appLogo = "";
}
