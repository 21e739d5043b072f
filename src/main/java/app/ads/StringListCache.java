package app.ads;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;

import java.util.List;

import sb.a_2;

public class StringListCache extends a_2<List<String>> {

    /**
     * Relies on the no-argument a_2 constructor; the activity is not stored.
     */
    public StringListCache(BaseAdActivity activity) {
    }
}
