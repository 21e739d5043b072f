package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.api;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AdManager;

/** Answer of get-app.php: the app config, its JSON keys being AdConfig's field names. */
public class ListModel extends AdManager.AdConfig {
}
