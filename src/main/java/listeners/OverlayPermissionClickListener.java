/*
 * Closes the prompt dialog and, on API 23 and up, opens the system settings screen where the user
 * can let this package draw over other apps.
 */
package listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityVideoPlayer;

public class OverlayPermissionClickListener implements DialogInterface.OnClickListener
{
    public final ActivityVideoPlayer player;

    public OverlayPermissionClickListener(ActivityVideoPlayer player)
    {
        this.player = player;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.cancel();
        // The package: URI scopes the settings screen to this app, and request code 2084 lets the
        // activity tell this result apart in onActivityResult.
        player.startActivityForResult(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse("package:" + player.getPackageName())) : null, 2084);
    }
}
