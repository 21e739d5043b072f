// Stand-in for the video player library's player (a renderer, not rebuilt: it shows no picture and its position
// moves only by seeking). It keeps its media item, window index, play-when-ready, playback state (1 idle,
// 2 buffering, 3 ready), position and duration, and tells its listeners of changes. Preparing reads the
// duration from the file's metadata on the main looper; a file that can't be read is reported as an error.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import java.util.ArrayList;
import java.util.List;

import app.runtime.a1;
import app.runtime.c0_2;
import app.runtime.m_2;
import app.runtime.n0_2;
import app.runtime.p0_2;

public class SimpleExoPlayer extends w4.e_2 implements p0_2 {
    public final Context context;
    private final List<p0_2.a_2> listeners = new ArrayList<>();
    public c0_2 item;
    public int windowIndex, state = 1;
    public boolean playWhenReady, released;
    public long position, duration;

    public SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void addListener(p0_2.a_2 listener) {
        listeners.add(listener);
    }

    public void prepare(ProgressiveMediaSource source) {
        final c0_2 prepared = item = source.item;
        windowIndex = 0;
        position = duration = 0;
        for (p0_2.a_2 l : listeners) l.G(prepared, 3);
        setState(2);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (item != prepared || state == 1) return;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, prepared.uri);
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = ms == null ? 0 : Long.parseLong(ms);
            } catch (RuntimeException e) {
                setState(1);
                m_2 error = new m_2(e);
                for (p0_2.a_2 l : listeners) l.M(error);
                return;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            w4.s_2.b_2 update = new w4.s_2.b_2(new w4.s_2(new a1(), new n0_2()), 1);
            for (p0_2.a_2 l : listeners) new w4.u_2(update).c(l);
            setState(3);
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (playWhenReady == this.playWhenReady) return;
        this.playWhenReady = playWhenReady;
        for (p0_2.a_2 l : listeners) {
            l.y(playWhenReady, 1);
            l.g(playWhenReady, state);
        }
    }

    /** Stops playback; reset also drops the media item. */
    public void stop(boolean reset) {
        if (reset) {
            item = null;
            position = duration = 0;
        }
        setState(1);
    }

    /** Seeks, and tells the listeners of the position discontinuity (reason 1, a seek). */
    public void seekTo(long positionMs) {
        position = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
        for (p0_2.a_2 l : listeners) l.q(1);
    }

    /** Frees the player for good: it stops and drops its media item. */
    public void release() {
        released = true;
        stop(true);
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    private void setState(int newState) {
        if (newState == state) return;
        state = newState;
        for (p0_2.a_2 l : listeners) l.g(playWhenReady, newState);
    }
}
