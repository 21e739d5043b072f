/*
 * Dismisses the dialog it was built with when the clicked view fires; the activity argument is not
 * kept, and dismissing does not fire a cancel listener.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityRecycleBin;

public class DialogDismissListener implements View.OnClickListener
{
    public final Dialog dialog;

    public DialogDismissListener(ActivityRecycleBin activity, Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
