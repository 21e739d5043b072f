/*
 * Holds one untyped target, whose required type depends on the method called. apply needs a Map
 * from event id to sets, invoke needs a PlayerEngine.StateUpdate, and release needs a
 * BaseAdActivity. apply fills the map from a cursor and returns null, so callers read the results
 * from the map they passed in.
 */
package app.data;

import android.database.Cursor;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AdManager;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import playback.ListenerGroup;
import playback.PlaybackState;
import playback.PlayerCore;
import playback.PlayerEngine;
import selection.SelectionArray;

public final class EntryGroupLoader implements EventStore.Function, ListenerGroup.Event, AdManager.ReleaseListener {

    public final Object target;

    public EntryGroupLoader(Object target) {
        this.target = target;
    }

    // Groups the metadata rows by event id.
    @Override
    public Object apply(Object input) {
        final Map map = (Map) this.target;
        final Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // The id is read from column 0 and two string columns follow it. A new HashSet is
            // created the first time an id appears, so rows that repeat an id collect into one
            // set.
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet();
                map.put(id, set);
            }
            set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }

    @Override
    public void invoke(PlayerCore.StateListener listener) {
        PlaybackState state = ((PlayerEngine.StateUpdate) this.target).state;
        listener.onTracksChanged(state.trackGroups, (SelectionArray) state.trackResult.selections);
    }

    public void release() {
        ((BaseAdActivity) this.target).handleRelease();
    }
}
