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
        ActivityVideoPrivate activity_ = activity;
        boolean buffering = activity.buffering;
        int i = activity.savedPosition;
        // The counter stops at 2: 0 becomes 1, 1 becomes 2, then it stays.
        if (i < 2)
        {
            activity.savedPosition = (i + 1);
        }
    }
}
