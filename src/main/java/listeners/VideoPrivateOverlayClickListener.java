package listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityVideoPrivate;

import java.util.Objects;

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
        // The dialog is closed before settings open.
        dialogInterface.cancel();
        ActivityVideoPrivate activity_ = activity;
        Objects.requireNonNull(activity_);
        // The package URI opens this app's overlay permission page. The result returns to
        // onActivityResult with request code 2112.
        activity.startActivityForResult(Build.VERSION.SDK_INT >= 23 ? new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse(b.b_2.d("package:").append(activity_.getPackageName()).toString())) : null, 2112);
    }
}
