/*
 * On each timer tick raises the activity's savedPosition by one until it reaches 2, after which
 * further runs leave it unchanged.
 */
package listeners;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityVideoPrivate;

import java.util.TimerTask;

public class VideoPrivateTimerTask extends TimerTask
{
    public final ActivityVideoPrivate activity;

    public VideoPrivateTimerTask(ActivityVideoPrivate activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        int savedPosition = activity.savedPosition;
        // From 0 the ticks give 1, then 2; a value already 2 or above stays as is.
        if (savedPosition < 2)
        {
            activity.savedPosition = (savedPosition + 1);
        }
    }
}
