/*
 * Cancels the dialog whose button was pressed, which also fires its cancel listener; the
 * ActivityVideoPrivate argument is accepted but not stored.
 */
package listeners;

import android.content.DialogInterface;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityVideoPrivate;

public class PrivateCancelDialogListener implements DialogInterface.OnClickListener
{
    public PrivateCancelDialogListener(ActivityVideoPrivate activityVideoPrivate)
    {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.cancel();
    }
}
