/*
 * On each timer tick raises the player's pendingSeek by one until it reaches 2, after which
 * further runs leave it unchanged.
 */
package listeners;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityVideoPlayer;

import java.util.TimerTask;

public class VideoPlayerTimerTask extends TimerTask
{
    public final ActivityVideoPlayer player;

    public VideoPlayerTimerTask(ActivityVideoPlayer player)
    {
        this.player = player;
    }

    @Override
    public void run()
    {
        int pendingSeek = player.pendingSeek;
        // From 0 the ticks give 1, then 2; a value already 2 or above stays as is.
        if (pendingSeek < 2)
        {
            player.pendingSeek = (pendingSeek + 1);
        }
    }
}
