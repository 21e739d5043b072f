/*
 * Holds one untyped target, and on ad completion the mode decides its type. Mode 2 treats it as a
 * StartOneActivity and every other mode as an ActivityTimeLine, and either way a back press is
 * sent when the ad ends. invoke instead reads the target as a PlayerEngine.StateUpdate and reports
 * whether the player is playing.
 */
package app.data;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.extras.StartOneActivity;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.SplashSingleInstance;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityTimeLine;

import playback.ListenerGroup;
import playback.PlayerCore;
import playback.PlayerEngine;

public final class SplashLauncher implements ListenerGroup.Event, SplashSingleInstance.AdFinishedCallback {

    public final int mode;

    public final Object target;

    public SplashLauncher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void invoke(PlayerCore.StateListener listener) {
        // The playing flag is not stored; PlayerEngine.StateUpdate.isPlaying works it out from the
        // current state each time.
        listener.onIsPlayingChanged(PlayerEngine.StateUpdate.isPlaying(((PlayerEngine.StateUpdate) this.target).state));
    }

    @Override
    public void onAdFinished() {
        switch (mode) {
            default: {
                ActivityTimeLine activityTimeLine = (ActivityTimeLine) this.target;
                activityTimeLine.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 2: {
                StartOneActivity startOneActivity = (StartOneActivity) this.target;
                startOneActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
