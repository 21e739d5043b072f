/*
 * Cancels the dialog whose button was pressed; the activity argument is not kept, and cancel,
 * unlike dismiss, also fires the dialog's cancel listener.
 */
package listeners;

import android.content.DialogInterface;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityVideoPlayer;

public class CancelDialogListener implements DialogInterface.OnClickListener
{
    public CancelDialogListener(ActivityVideoPlayer activityVideoPlayer)
    {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.cancel();
    }
}
