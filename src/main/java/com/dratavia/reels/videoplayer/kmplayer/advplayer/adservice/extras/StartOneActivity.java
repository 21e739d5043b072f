/*
 * Runs one screen in a chain of configurable start screens that ends at the video player. The
 * static AdManager.screenCounter is shared by every instance: onCreate increments it,
 * onBackPressed decrements it, and its value minus one indexes AdManager.config.startScreens. Each
 * entry there is either "dashboard", which gives the fixed dashboard layout, or a comma-separated
 * list of up to three button labels for a start layout. openNextScreen compares the counter with
 * config.startScreenRepeatCount to decide whether to push another instance or the player.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.extras;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AdManager;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.VideoPlayerActivity;

import app.data.SplashLauncher;
import listeners.DebouncedClickListener;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class StartOneActivity extends BaseAdActivity {

    // Assigned only by setupDashboard. setupStartScreen works on local views, so these stay null
    // on start-layout screens.
    public ImageView startButton, shareButton, privacyButton, rateButton, moreButton;
    public AppCompatImageView qurekaImage;

    // Example with startScreenRepeatCount 3: at counter 2 another StartOneActivity is started, and
    // its onCreate raises the counter to 3. At counter 3 the VideoPlayerActivity is chosen. Either
    // intent goes through startWithAd rather than startActivity.
    public static void openNextScreen(StartOneActivity startOneActivity) {
        Intent targetIntent;
        if (AdManager.config.startScreenRepeatCount > AdManager.screenCounter) {
            targetIntent = new Intent(
                    startOneActivity, StartOneActivity.class);
        } else {
            targetIntent = new Intent(
                    startOneActivity, VideoPlayerActivity.class);
        }
        startOneActivity.startWithAd(targetIntent);
    }

    @Override
    public void onBackPressed() {
        // A counter of 1 marks the first screen in the chain, where back calls exitApp. Deeper
        // screens decrement first, so that after this one closes the counter again matches the
        // index of the screen underneath.
        if (AdManager.screenCounter != 1) {
            AdManager.screenCounter = AdManager.screenCounter - 1;
            if (AdManager.config.adOnBack) {
                // When config.adOnBack is set, back is routed through runAdAction instead of the
                // dispatcher.
                runAdAction(new SplashLauncher(this, 2));
            } else {
                getOnBackPressedDispatcher().onBackPressed();
            }
            return;
        }
        exitApp();
    }

    // Needs the dashboard layout to be set first, because every view is looked up by id and the
    // listener is attached without a null check.
    public final void setupDashboard() {
        initLayout();
        startButton = findViewById(R.id.gb_start);
        shareButton = findViewById(R.id.gb_share);
        privacyButton = findViewById(R.id.gb_privacy);
        rateButton = findViewById(R.id.gb_rate);
        moreButton = findViewById(R.id.gb_more);

        qurekaImage = findViewById(R.id.aivQureka1);
        // Hidden by default and shown only when config.qurekaButtons is non-empty and contains
        // "1".
        qurekaImage.setVisibility(View.GONE);

        if ((!AdManager.config.qurekaButtons.isEmpty())
                && AdManager.config.qurekaButtons.contains("1")) {
            qurekaImage.setVisibility(View.VISIBLE);
        }

        // One listener is shared by all six views and dispatches on the clicked view's id. It is
        // built with 2000L here and with 1000L on the start screen.
        final DebouncedClickListener listener = new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                int id = v.getId();
                if (id == R.id.gb_start) {
                    openNextScreen(StartOneActivity.this);
                }
                if (id == R.id.gb_privacy) {
                    AdManager.privacy(StartOneActivity.this);
                }
                if (id == R.id.gb_share) {
                    AdManager.shareApp(StartOneActivity.this);
                }
                if (id == R.id.gb_rate) {
                    AdManager.rateApp(StartOneActivity.this);
                }
                if (id == R.id.gb_more) {
                    AdManager.moreApps(StartOneActivity.this);
                }

                if (id == R.id.aivQureka1) {
                    openQureka();
                }
            }
        };
        startButton.setOnClickListener(listener);
        privacyButton.setOnClickListener(listener);
        shareButton.setOnClickListener(listener);
        rateButton.setOnClickListener(listener);
        moreButton.setOnClickListener(listener);
        qurekaImage.setOnClickListener(listener);

    }

    // Matches by substring in a fixed order (share, rate, more, privacy), and the first hit wins.
    // For example, "share and rate" only shares. Callers pass lowercased labels, so a label
    // written in any case matches. Anything else shows a toast.
    public static void performAction(StartOneActivity startOneActivity, String label) {
        if (label.contains("share")) {
            AdManager.shareApp(startOneActivity);
        } else if (label.contains("rate")) {
            AdManager.rateApp(startOneActivity);
        } else if (label.contains("more")) {
            AdManager.moreApps(startOneActivity);
        } else if (label.contains("privacy")) {
            AdManager.privacy(startOneActivity);
        } else {
            Toast.makeText(startOneActivity, "cannot perform action", Toast.LENGTH_SHORT).show();
        }
    }

    // Example entry "Start,Share App,More Apps": the first button reads "Start", the second "Share
    // App", and the third "More Apps" with the ad tag beside it.
    public final void setupStartScreen() {

        initLayout();

        AppCompatImageView aivQureka1;
        ConstraintLayout llQureka2, llQureka3;
        TextView start, action1, action2;

        aivQureka1 = findViewById(R.id.aivQureka1);
        llQureka2 = findViewById(R.id.llQureka2);
        llQureka3 = findViewById(R.id.llQureka3);
        start = findViewById(R.id.ad_call_to_action);
        action1 = findViewById(R.id.ad_call_to_action_two);
        action2 = findViewById(R.id.ad_call_to_action_three);

        aivQureka1.setVisibility(View.GONE);
        llQureka2.setVisibility(View.GONE);
        llQureka3.setVisibility(View.GONE);

        // Each Qureka view is shown independently, so one entry can enable any combination of "1",
        // "2" and "3".
        if (!AdManager.config.qurekaButtons.isEmpty()) {
            if (AdManager.config.qurekaButtons.contains("3")) {
                llQureka3.setVisibility(View.VISIBLE);
            }
            if (AdManager.config.qurekaButtons.contains("2")) {
                llQureka2.setVisibility(View.VISIBLE);
            }
            if (AdManager.config.qurekaButtons.contains("1")) {
                aivQureka1.setVisibility(View.VISIBLE);
            }
        }

        String[] startScreen;
        String startValue = "";
        String action1Value = "";
        String action2Value = "";

        // If the counter exceeds the list size, the exception propagates to onCreate, which falls
        // back to the dashboard.
        startScreen = AdManager.config.startScreens.get(AdManager.screenCounter - 1).split(",");

        // Each index is read in its own try, so a short entry still keeps the earlier labels. For
        // example, "Start" alone leaves both action values empty, and those buttons are hidden
        // below.
        try {
            startValue = startScreen[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            action1Value = startScreen[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            action2Value = startScreen[2];
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The lowercase copies are used for matching and click actions, while the original text is
        // what gets displayed.
        final String action1Check = action1Value.toLowerCase();
        final String action2Check = action2Value.toLowerCase();

        start.setText(startValue);
        if (action1Value.isEmpty()) {
            action1.setVisibility(View.GONE);
        } else {
            // Pins ivAdTag to the top-end corner of this button with 15-pixel margins. If both
            // action labels contain "more", the second block replaces these params, so the tag
            // ends up on the third button.
            if (action1Check.contains("more")) {
                findViewById(R.id.ivAdTag).setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = 15;
                layoutParams.rightMargin = 15;
                layoutParams.topToTop = R.id.ad_call_to_action_two;
                layoutParams.endToEnd = R.id.ad_call_to_action_two;
                findViewById(R.id.ivAdTag).setLayoutParams(layoutParams);
            }
            action1.setText(action1Value);
        }

        if (action2Value.isEmpty()) {
            action2.setVisibility(View.GONE);
        } else {
            if (action2Check.contains("more")) {
                findViewById(R.id.ivAdTag).setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = 15;
                layoutParams.rightMargin = 15;
                layoutParams.topToTop = R.id.ad_call_to_action_three;
                layoutParams.endToEnd = R.id.ad_call_to_action_three;
                findViewById(R.id.ivAdTag).setLayoutParams(layoutParams);
            }
            action2.setText(action2Value);
        }

        // The else-if chain picks exactly one action per id. The start button advances the chain
        // and the two action buttons go through performAction.
        final DebouncedClickListener listener = new DebouncedClickListener(1000L) {
            @Override
            public void onDebouncedClick(View v) {
                int id = v.getId();

                if (id == R.id.ad_call_to_action) {
                    openNextScreen(StartOneActivity.this);
                } else if (id == R.id.ad_call_to_action_two) {
                    performAction(StartOneActivity.this, action1Check);
                } else if (id == R.id.ad_call_to_action_three) {
                    performAction(StartOneActivity.this, action2Check);
                } else if (id == R.id.llQureka2 || id == R.id.llQureka3 || id == R.id.aivQureka1) {
                    openQureka();
                }
            }
        };

        start.setOnClickListener(listener);
        action1.setOnClickListener(listener);
        action2.setOnClickListener(listener);
        aivQureka1.setOnClickListener(listener);
        llQureka2.setOnClickListener(listener);
        llQureka3.setOnClickListener(listener);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Raises the shared counter for this new screen. A value at or below zero is reset to 1,
        // for example -3 becomes -2 and then 1, so that the index below is never negative.
        if (++AdManager.screenCounter <= 0) {
            AdManager.screenCounter = 1;
        }

        try {
            // The "dashboard" entry is matched ignoring case, so "Dashboard" also selects it.
            if (AdManager.config.startScreens.get(AdManager.screenCounter - 1).equalsIgnoreCase("dashboard")) {
                setContentView(R.layout.ad_activity_extra_dashboard);
                setupDashboard();
            } else {
                // Start layouts alternate by depth: counter 2 uses the even layout and counter 3
                // the odd one.
                if (AdManager.screenCounter % 2 == 0) {
                    setContentView(R.layout.ad_activity_extra_start_even);
                } else {
                    setContentView(R.layout.ad_activity_extra_start_odd);
                }
                setupStartScreen();
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.ad_activity_extra_dashboard);
            setupDashboard();
        }
    }

}
