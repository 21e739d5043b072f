/*
 * Builds and shows a dialog listing a video's title, file name, location, size, date, resolution
 * and length, with a Done text that closes it. Each call creates a fresh dialog and overwrites the
 * static dialog and view fields, so they always point at the last dialog shown.
 */
package listeners;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;

import media.VideoItem;

public class VideoDetailsDialog
{
    public static Dialog dialog;

    public static TextView dateView;

    public static TextView doneView;

    public static TextView fileView;

    public static TextView lengthView;

    public static TextView locationView;

    public static TextView resolutionView;

    public static TextView sizeView;

    public static TextView titleView;

    public static void show(Context context, VideoItem video)
    {
        dialog = new Dialog(context);
        // A transparent window background leaves only the layout's own drawing visible behind the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        // The layout must be set before the findViewById calls below, or they return null.
        dialog.setContentView(R.layout.player_dialog_video_details);
        titleView = dialog.findViewById(R.id.tvTitle);
        fileView = dialog.findViewById(R.id.tvFile);
        locationView = dialog.findViewById(R.id.tvLocation);
        sizeView = dialog.findViewById(R.id.tvSize);
        dateView = dialog.findViewById(R.id.tvDate);
        resolutionView = dialog.findViewById(R.id.tvResolution);
        lengthView = dialog.findViewById(R.id.tvLength);
        doneView = dialog.findViewById(R.id.tvDone);
        titleView.setText(video.title);
        fileView.setText(video.fileName);
        locationView.setText(video.location);
        sizeView.setText(video.size);
        dateView.setText(video.date);
        resolutionView.setText(video.resolution);
        lengthView.setText(video.length);
        doneView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Reads the static field when clicked, so this closes whichever dialog show
                // created most recently.
                dialog.dismiss();
            }
        });
        // Applied after the content view is set; the dialog spans the screen width while its
        // height fits the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
