/*
 * Sends a click to ActivityTimeLine.onBackPressed, with the debounce interval in milliseconds
 * given to the DebouncedClickListener superclass, which sees each click first.
 */
package listeners;

import android.view.View;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityTimeLine;

import ub.DebouncedClickListener;

public class TimeLineBackListener extends DebouncedClickListener
{
    public final ActivityTimeLine activity;

    public TimeLineBackListener(ActivityTimeLine activity, long debounceTimeMs)
    {
        super(debounceTimeMs);
        this.activity = activity;
    }

    @Override
    public void onBackClick(View view)
    {
        activity.onBackPressed();
    }
}
