/*
 * Holds one untyped target whose type depends on the method: an EventStore for apply, a
 * PlayerEngine.StateUpdate for invoke, and a ResultSource for onComplete. apply reads count and
 * log-source pairs from a cursor and records each as events dropped for reaching the retry limit.
 * onComplete copies a finished task's result or error into the source.
 */
package app.data;

import android.database.Cursor;

import java.util.Objects;

import metrics.DroppedLogEvent;
import playback.ListenerGroup;
import playback.PlayerCore;
import playback.PlayerEngine;
import tasks.PendingResult;
import tasks.ResultSource;
import tasks.TaskCallback;

public final class MaxRetriesRecorder implements EventStore.Function, ListenerGroup.Event, TaskCallback {

    public final Object target;

    public MaxRetriesRecorder(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        EventStore store = (EventStore) this.target;
        Cursor cursor = (Cursor) input;
        Objects.requireNonNull(store);
        while (cursor.moveToNext()) {
            // The count comes from column 0 and the log source from column 1, and each row makes a
            // separate recordDroppedEvents call.
            int count = cursor.getInt(0);
            String logSource = cursor.getString(1);
            store.recordDroppedEvents(count, DroppedLogEvent.DropReason.MAX_RETRIES_REACHED, logSource);
        }
        return null;
    }

    @Override
    public void invoke(PlayerCore.StateListener listener) {
        final PlayerEngine.StateUpdate update = (PlayerEngine.StateUpdate) this.target;
        listener.onPlayerStateChanged(update.playWhenReady, update.playbackState);
    }

    @Override
    public Object onComplete(final PendingResult task) {
        ResultSource source = (ResultSource) this.target;
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            Exception error = task.getError();
            // A failed task must carry an error; a null error throws NullPointerException instead
            // of being stored.
            Objects.requireNonNull(error);
            source.setError(error);
        }
        return null;
    }
}
