package app.ads;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class StringListCache extends TypeToken<List<String>> {

    /**
     * Relies on the no-argument TypeToken constructor; the activity is not stored.
     */
    public StringListCache(BaseAdActivity activity) {
    }
}
