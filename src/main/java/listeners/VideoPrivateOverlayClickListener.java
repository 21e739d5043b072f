/*
 * Closes the prompt dialog and, on API 23 and up, opens the system settings screen where the user
 * can let this package draw over other apps.
 */
package listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityVideoPrivate;

public class VideoPrivateOverlayClickListener implements DialogInterface.OnClickListener
{
    public final ActivityVideoPrivate activity;

    public VideoPrivateOverlayClickListener(ActivityVideoPrivate activity)
    {
        this.activity=activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.cancel();
        // The package: URI scopes the settings screen to this app, and request code 2112 lets
        // ActivityVideoPrivate tell this result apart in onActivityResult.
        activity.startActivityForResult(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse("package:" + activity.getPackageName())) : null, 2112);
    }
}
