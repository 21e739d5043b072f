/*
 * Acts as the launch screen: onCreate initializes ads before the base activity sets up, and
 * startNextScreen picks the screen that follows. It opens StartOneActivity while AdManager's
 * screen counter is below the configured repeat count and start screens are configured, and
 * VideoPlayerActivity otherwise. A failed connection shows an indefinite snackbar whose Retry
 * action is handled by SnackbarRetryListener.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.extras.StartOneActivity;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AdManager;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.VideoPlayerActivity;

import app.ui.SnackbarRetryListener;

public class SplashActivity extends BaseAdActivity {

    @Override
    public void startNextScreen() {

        boolean hasStartScreens = !AdManager.config.startScreens.isEmpty();
        // For example, with a repeat count of 2 and screenCounter at 0 or 1, the start screen is
        // allowed; at 2 the flow falls through to the video player.
        boolean canShowStartScreen =
                AdManager.config.startScreenRepeatCount > AdManager.screenCounter;

        if (canShowStartScreen && hasStartScreens) {
            // When AdManager.isReady() is true the next screen opens directly; otherwise
            // startWithAd from the base class launches it.
            if (AdManager.isReady()) {
                startActivity(new Intent(this, StartOneActivity.class));
            } else {
                startWithAd(new Intent(this, StartOneActivity.class));
            }
        } else {

            if (AdManager.isReady()) {
                startActivity(new Intent(this, VideoPlayerActivity.class));
            } else {
                startWithAd(new Intent(this, VideoPlayerActivity.class));
            }
        }
    }

    public final void showRetrySnackbar(String message) {
        // LENGTH_INDEFINITE keeps the message up until it is dismissed or its Retry action fires.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.splashContainer), message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Retry", new SnackbarRetryListener(this));

        // Changing action button text color
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(Color.RED);

        // Changing message text color
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);

        snackbar.show();
    }

    @Override
    public void onConnectionFailed() {
        showRetrySnackbar("Cannot connect to Server!");
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and the ones below it in the task, so back does not
        // return to a prior screen.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AdManager.initAds(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }
}
