package app.ui;

import android.view.View;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.SplashActivity;

/** Retry on the splash's "Cannot connect to Server!" bar: loads the config again. */
public class SnackbarRetryListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SnackbarRetryListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.configHost != null) activity.configHost.retry();
    }
}
