/*
 * Routes a click to ActivityRecycleBin.onBackPressed, passing the debounce interval in
 * milliseconds to the DebouncedClickListener superclass, which sees each click first.
 */
package listeners;

import android.view.View;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityRecycleBin;

import ub.DebouncedClickListener;

public class RecycleBinBackListener extends DebouncedClickListener
{
    public final ActivityRecycleBin activity;

    public RecycleBinBackListener(ActivityRecycleBin activity, long debounceTimeMs)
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
