/*
 * Holds one untyped target that each callback treats as a different type. It is a CaptionDecoder
 * when an output buffer is released, and a PlayerEngine.StateUpdate when listeners hear the
 * suppression reason. It is a ResultSource when a task completes, and an ActivityVideoPrivate when
 * an ad finishes. Each cast throws ClassCastException if the target has another type.
 */
package app.data;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.SplashSingleInstance;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityVideoPrivate;

import java.util.Objects;

import captions.CaptionDecoder;
import decoder.DecoderBuffer;
import playback.ListenerGroup;
import playback.PlayerCore;
import playback.PlayerEngine;
import tasks.PendingResult;
import tasks.ResultSource;
import tasks.TaskCallback;

public final class PrivateVideoLauncher implements ListenerGroup.Event, DecoderBuffer.Owner, TaskCallback,
        SplashSingleInstance.AdFinishedCallback {

    public final Object target;

    public PrivateVideoLauncher(Object target) {
        this.target = target;
    }

    // Clears the buffer and hands it back to the decoder for reuse.
    @Override
    public final void releaseOutputBuffer(DecoderBuffer buffer) {
        CaptionDecoder decoder = (CaptionDecoder) this.target;
        CaptionDecoder.CaptionBuffer outputBuffer = (CaptionDecoder.CaptionBuffer) buffer;
        Objects.requireNonNull(decoder);
        // The buffer is cleared before it is added, so any buffer later taken from
        // availableBuffers starts empty.
        outputBuffer.clear();
        decoder.availableBuffers.add(outputBuffer);
    }

    @Override
    public final void invoke(PlayerCore.StateListener listener) {
        listener.onSuppressionReasonChanged(((PlayerEngine.StateUpdate) this.target).state.suppressionReason);
    }

    @Override
    public final Object onComplete(PendingResult task) {
        ResultSource source = (ResultSource) this.target;
        // On success the task result is copied into the source. On failure the error is passed on,
        // and a missing error throws NullPointerException.
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            Exception error = task.getError();
            Objects.requireNonNull(error);
            source.setError(error);
        }
        return null;
    }

    @Override
    public final void onAdFinished() {
        ActivityVideoPrivate activityVideoPrivate = (ActivityVideoPrivate) this.target;
        // Once the ad ends, a back press is sent through the activity's dispatcher, so any enabled
        // back callbacks run before the default handling.
        activityVideoPrivate.getOnBackPressedDispatcher().onBackPressed();
    }
}
