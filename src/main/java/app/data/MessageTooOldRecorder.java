/*
 * Shares one target across four callbacks. They record cursor rows as events dropped for being too
 * old, convert a time in microseconds to a sample number, forward a result bundle to the
 * forwarder's listener, and pass the player status to a state listener.
 */
package app.data;

import android.database.Cursor;
import android.os.Bundle;

import java.util.Objects;

import analytics.ResultListener;
import connector.ResultForwarder;
import demux.BinarySeeker;
import demux.StreamInfo;
import metrics.DroppedLogEvent;
import playback.ListenerGroup;
import playback.PlayerCore;
import playback.PlayerEngine;

/**
 * The type of target depends on the method called: EventStore for apply, StreamInfo for
 * timeUsToTargetTime, ResultForwarder for onResult, and PlayerEngine.StateUpdate for invoke. Any
 * other type throws ClassCastException.
 */
public final class MessageTooOldRecorder implements EventStore.Function, ListenerGroup.Event,
        BinarySeeker.TimestampConverter, ResultListener {

    public final Object target;

    public MessageTooOldRecorder(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        EventStore store = (EventStore) this.target;
        Cursor cursor = (Cursor) input;
        Objects.requireNonNull(store);
        // Each row gives a count in column 0 and a log source in column 1, and makes one
        // recordDroppedEvents call with MESSAGE_TOO_OLD. An empty cursor records nothing.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String logSource = cursor.getString(1);
            store.recordDroppedEvents(count, DroppedLogEvent.DropReason.MESSAGE_TOO_OLD, logSource);
        }
        return null;
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        StreamInfo info = (StreamInfo) this.target;
        // The value returned is the stream's sample number for timeUs rather than a time.
        return info.getSampleNumber(timeUs);
    }

    @Override
    public void onResult(String key, Bundle dialogResult) {
        ((ResultForwarder) this.target).listener.onResult(key, dialogResult);
    }

    @Override
    public void invoke(PlayerCore.StateListener listener) {
        listener.onStatusChanged(((PlayerEngine.StateUpdate) this.target).state.status);
    }
}
