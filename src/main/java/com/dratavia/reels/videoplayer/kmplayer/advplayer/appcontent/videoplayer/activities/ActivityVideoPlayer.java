/*
 * Plays a list of videos passed in the launching intent in a full-screen player, keeping one
 * ExoPlayer in the player field and rebuilding it when the next or previous button moves
 * currentIndex. onCreate binds the views, builds the player for the videoList item at
 * currentIndex, registers this activity as click listener, and attaches a player listener, a touch
 * handler and a repeating timer task. Drags on the player view change music volume (right half),
 * window brightness (left half) or the playback position (horizontal), unless controlsLocked is
 * set. savedVolume and brightness hold each gesture's starting values and go back to -1 when the
 * finger lifts. The timer runs from onCreate until finish or onDestroy cancels it.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AdManager;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;

import java.util.List;
import java.util.Timer;

import ads.AdDismissAction;
import listeners.CancelDialogListener;
import listeners.OverlayPermissionClickListener;
import listeners.VideoDetailsDialog;
import listeners.VideoPlayerTimerTask;
import androidx.appcompat.view.SupportMenuInflater;
import media.MediaHelper;
import media.VideoItem;
import androidx.appcompat.widget.PopupMenu;
import u5.f0_2;
import app.runtime.a1;
import app.runtime.c0_2;
import app.runtime.m_2;
import app.runtime.n0_2;
import app.runtime.p0_2;

/**
 * Receives clicks from the buttons registered in onCreate and item clicks from the options popup
 * opened by shareButton.
 */
public class ActivityVideoPlayer extends BaseAdActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Overlay texts filled in by the swipe listener while a volume, brightness or seek drag is in
     * progress.
     */
    public TextView brightnessText, fastForwardText, fastForwardAllText, fastForwardTargetText, volumeText;
    /**
     * Overlay containers shown during a drag and set to GONE again on ACTION_UP in the touch
     * handler.
     */
    public LinearLayout brightnessBox, fastForwardBox, volumeBox;

    public PlayerView playerView;
    public AudioManager audioManager;
    public SimpleExoPlayer player;
    public TextView titleText;
    public ImageButton rotateButton, lockButton, unlockButton, cropButton, backButton,
            shareButton, playListButton, equalizerButton, repeatButton, popupButton,
            nextButton, prevButton;
    public TextView speedText;
    public ImageView volumeIcon;
    public Timer timer;
    public WindowManager.LayoutParams windowAttributes;
    public List<VideoItem> videoList;
    /**
     * listSize is read once from videoList in onCreate. screenWidth is measured once in onCreate
     * and reused by onConfigurationChanged to size the title.
     */
    public int listSize, currentIndex, screenWidth, maxVolume;
    /**
     * Follows playerView's resize mode as cropButton cycles it. Starting from 0, the clicks only
     * ever reach 0, 3 and 4.
     */
    public int resizeMode = 0;
    public DisplayMetrics displayMetrics;
    /**
     * -1 means no starting brightness has been read for the current gesture. The first vertical
     * left-side drag step fills it in.
     */
    public float brightness = -1f;
    /**
     * Written by the player listener's g override from the playWhenReady flag and playback state.
     */
    public boolean isBuffering = false;
    /**
     * A boxed Boolean, so each ! unboxes it and stores a new boxed value. The lock button sets it,
     * toggleLock flips it back, and the swipe listener ignores drags while it is true.
     */
    public Boolean controlsLocked = false;
    public int pendingSeek = 0;
    /**
     * -1 means the stream volume has not yet been read for the current gesture. Otherwise it holds
     * the volume at the start of the drag.
     */
    public int savedVolume = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 2084 is handled here. Other codes go to the superclass. On a non-OK
        // result, the dialog is shown and the activity stays open behind it.
        if (requestCode != 2084) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode != RESULT_OK) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ActivityVideoPlayer.this);
            dialogBuilder.setTitle("Need Permissions");
            dialogBuilder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
            dialogBuilder.setPositiveButton("GOTO SETTINGS", new OverlayPermissionClickListener(ActivityVideoPlayer.this));
            dialogBuilder.setNegativeButton("Cancel", new CancelDialogListener(ActivityVideoPlayer.this));
            dialogBuilder.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The player call runs first. AdManager.config.adOnBack then chooses between showing an ad
        // with AdDismissAction and the dispatcher's default back.
        player.stop(false);
        if (AdManager.config.adOnBack) {
            runAdAction(new AdDismissAction(ActivityVideoPlayer.this));
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Finds the clicked button by comparing references against the fields. Each handled branch
     * returns, so only one action runs per click.
     */
    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
            return;
        }

        if (view == shareButton) {
            // The popup is anchored to shareButton, and its item clicks go to onMenuItemClick on
            // this activity.
            PopupMenu popupMenu = new PopupMenu(ActivityVideoPlayer.this, shareButton);
            popupMenu.setOnMenuItemClickListener(ActivityVideoPlayer.this);
            SupportMenuInflater inflater = new SupportMenuInflater(ActivityVideoPlayer.this);
            inflater.inflate(R.menu.player_option, popupMenu.getMenu());
            popupMenu.show();
            return;
        }

        // Locking flips controlsLocked, here from false to true, and hides the three control rows.
        // It leaves only unlockButton visible, and that button's click calls toggleLock to restore
        // them.
        if (view == lockButton) {
            controlsLocked = !controlsLocked;

            LinearLayout bottomControls = findViewById(R.id.bottom_control);
            bottomControls.setVisibility(View.INVISIBLE);
            LinearLayout centerControls = findViewById(R.id.center_left_control);
            centerControls.setVisibility(View.INVISIBLE);
            LinearLayout topControls = findViewById(R.id.top_control);
            topControls.setVisibility(View.INVISIBLE);

            unlockButton.setVisibility(View.VISIBLE);
            return;
        }

        // The index moves first. When it reaches listSize, the player is stopped and the activity
        // finishes, leaving currentIndex one past the last item.
        if (view == nextButton) {
            currentIndex++;
            if (currentIndex < listSize) {

                // The current player is released before the field is replaced by a newly built
                // player for the next item.
                player.release();
                // Built with the same kind of renderers, track selector and load control as in
                // onCreate, so each track keeps the same playback setup.
                player = ExoPlayerFactory.newSimpleInstance(this,
                        new DefaultRenderersFactory(getBaseContext()),
                        new DefaultTrackSelector(),
                        new DefaultLoadControl());

                ProgressiveMediaSource.Factory factory =
                        new ProgressiveMediaSource.Factory(
                                new DefaultDataSourceFactory(getBaseContext(),
                                        Util.getUserAgent(
                                                getBaseContext(),
                                                getBaseContext().getString(R.string.app_name))));

                factory.extractorsFactory = new DefaultExtractorsFactory();

                // The VideoItem's uri string is parsed into a Uri and wrapped in a progressive
                // media source for the new player.
                player.prepare(factory.createMediaSource(Uri.parse(videoList.get(currentIndex).uri)));
                // The view is pointed at the new instance, because the released player it showed
                // before can no longer render.
                playerView.setPlayer(player);
                player.setPlayWhenReady(true);
                player.seekTo(currentIndex);

                // The title follows the index by hand here. The player listener's q override only
                // reacts to moves inside the player itself.
                titleText.setText(videoList.get(currentIndex).title);
            } else {
                player.stop(false);
                this.finish();
            }
            return;
        }

        // Moving back from the first item clamps currentIndex to 0 and replays the first video.
        // Any other index plays the previous item. Both paths rebuild the player the same way.
        if (view == prevButton) {
            currentIndex--;
            if (currentIndex < 0) {

                player.release();
                currentIndex = 0;
                player = ExoPlayerFactory.newSimpleInstance(this,
                        new DefaultRenderersFactory(getBaseContext()),
                        new DefaultTrackSelector(),
                        new DefaultLoadControl());

                ProgressiveMediaSource.Factory factory =
                        new ProgressiveMediaSource.Factory(
                                new DefaultDataSourceFactory(getBaseContext(),
                                        Util.getUserAgent(
                                                getBaseContext(),
                                                getBaseContext().getString(R.string.app_name))));

                factory.extractorsFactory = new DefaultExtractorsFactory();

                player.prepare(factory.createMediaSource(Uri.parse(videoList.get(currentIndex).uri)));
                playerView.setPlayer(player);
                player.setPlayWhenReady(true);
                player.seekTo(currentIndex);


                titleText.setText(videoList.get(currentIndex).title);
            } else {

                player.release();
                player = ExoPlayerFactory.newSimpleInstance(this,
                        new DefaultRenderersFactory(getBaseContext()),
                        new DefaultTrackSelector(),
                        new DefaultLoadControl());

                ProgressiveMediaSource.Factory factory =
                        new ProgressiveMediaSource.Factory(
                                new DefaultDataSourceFactory(getBaseContext(),
                                        Util.getUserAgent(
                                                getBaseContext(),
                                                getBaseContext().getString(R.string.app_name))));

                factory.extractorsFactory = new DefaultExtractorsFactory();

                player.prepare(factory.createMediaSource(Uri.parse(videoList.get(currentIndex).uri)));
                playerView.setPlayer(player);
                player.setPlayWhenReady(true);
                player.seekTo(currentIndex);


                titleText.setText(videoList.get(currentIndex).title);
            }
            return;
        }

        if (view == unlockButton) {
            toggleLock();
            return;
        }

        // Each click steps the mode 0 → 3 → 4 → 0. Any other stored value matches no branch and
        // leaves the view unchanged.
        if (view == cropButton) {
            if (resizeMode == 0) {
                // Fill mode
                playerView.setResizeMode(3);
                resizeMode = 3;
                cropButton.setImageResource(R.drawable.ic_fullscreen);

            } else if (resizeMode == 3) {
                // Crop mode
                playerView.setResizeMode(4);
                cropButton.setImageResource(R.drawable.ic_fullscreen);
                resizeMode = 4;

            } else if (resizeMode == 4) {
                // Fit mode
                playerView.setResizeMode(0);
                cropButton.setImageResource(R.drawable.ic_fullscreen);
                resizeMode = 0;
            }
            return;
        }

        if (view == speedText) {
            return;
        }

        if (view == rotateButton) {
            // Portrait switches to sensor landscape, and anything else switches to portrait.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The title takes the full stored width in landscape and one seventh of it in portrait.
        // screenWidth is not re-measured here.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams params = titleText.getLayoutParams();
            params.width = screenWidth;
            titleText.setLayoutParams(params);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams params = titleText.getLayoutParams();
            params.width = (screenWidth / 7);
            titleText.setLayoutParams(params);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set. That is why this call
        // comes before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // FLAG_FULLSCREEN hides the status bar for this window. onWindowFocusChanged adds the
        // immersive UI flags on top of it.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        this.setContentView(R.layout.player_activity_video_player);
        playerView = findViewById(R.id.player_view);

        titleText = findViewById(R.id.title);
        rotateButton = findViewById(R.id.rotate);
        lockButton = findViewById(R.id.lock);
        unlockButton = findViewById(R.id.unlock);
        cropButton = findViewById(R.id.exo_crop);
        backButton = findViewById(R.id.back);
        shareButton = findViewById(R.id.share);
        playListButton = findViewById(R.id.playList);
        equalizerButton = findViewById(R.id.ivEqualizer);
        speedText = findViewById(R.id.pspeed);

        repeatButton = findViewById(R.id.repeat);
        popupButton = findViewById(R.id.popup);
        nextButton = findViewById(R.id.next);
        prevButton = findViewById(R.id.prev);
        volumeIcon = findViewById(R.id.app_video_volume_icon);
        ImageView brightnessIcon = findViewById(R.id.app_video_brightness_icon);
        brightnessText = findViewById(R.id.app_video_brightness);
        fastForwardText = findViewById(R.id.app_video_fastForward);
        fastForwardAllText = findViewById(R.id.app_video_fastForward_all);
        fastForwardTargetText = findViewById(R.id.app_video_fastForward_target);
        volumeText = findViewById(R.id.app_video_volume);
        brightnessBox = findViewById(R.id.app_video_brightness_box);
        fastForwardBox = findViewById(R.id.app_video_fastForward_box);
        volumeBox = findViewById(R.id.app_video_volume_box);


        // The start position defaults to 0 when the extra is absent. The list comes as a
        // Serializable extra and is dereferenced at once for its size.
        currentIndex = getIntent().getIntExtra("position", 0);
        videoList = (List<VideoItem>) getIntent().getSerializableExtra("list");
        listSize = videoList.size();

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        displayMetrics = new DisplayMetrics();
        // getRealMetrics reports the full display size, including areas covered by system bars.
        // Its width or height becomes screenWidth below.
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

        // The largest music-stream volume step. Vertical right-side drags are scaled to this
        // value.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        windowAttributes = getWindow().getAttributes();

        getWindow().setAttributes(windowAttributes);

        // The first player instance. The next and previous branches of onClick release it and
        // replace the field.
        player = ExoPlayerFactory.newSimpleInstance(this,
                new DefaultRenderersFactory(this),
                new DefaultTrackSelector(),
                new DefaultLoadControl());


        ProgressiveMediaSource.Factory factory =
                new ProgressiveMediaSource.Factory(
                        new DefaultDataSourceFactory(getBaseContext(),
                                Util.getUserAgent(
                                        getBaseContext(),
                                        getBaseContext().getString(R.string.app_name))));

        factory.setExtractorsFactory(new DefaultExtractorsFactory());

        player.prepare(factory.createMediaSource(Uri.parse(videoList.get(currentIndex).uri)));

        playerView.setPlayer(player);

        player.setPlayWhenReady(true);
        player.seekTo(currentIndex);


        // All these buttons send their clicks to this activity's onClick.
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        playListButton.setOnClickListener(this);
        equalizerButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        unlockButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        speedText.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        popupButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);

        // Formats the float 1.0f, so the speed label reads "1.0".
        speedText.setText(String.format("%s", 1.0f));

        // In portrait the display width is stored. Otherwise its height is stored, so screenWidth
        // comes from the other display axis. Example: in portrait at 1080 px wide, the title gets
        // 1080 / 7 = 154 px, using integer division.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = displayMetrics.widthPixels;
            ViewGroup.LayoutParams params = titleText.getLayoutParams();
            params.width = (screenWidth / 7);
            titleText.setLayoutParams(params);
        } else {
            screenWidth = displayMetrics.heightPixels;
            ViewGroup.LayoutParams params = titleText.getLayoutParams();
            params.width = screenWidth;
            titleText.setLayoutParams(params);
        }

        if (videoList != null) {
            titleText.setText(videoList.get(currentIndex).title);
        } else {
            titleText.setText(getString(R.string.app_name));
        }


        // Only the overrides with bodies act: M stops the player, q moves currentIndex and the
        // title along with the player's window, and g updates isBuffering. The rest are empty.
        player.addListener(new p0_2.a_2() {

            @Override
            public void M(m_2 error) {
                // stop(false) halts playback without resetting the player. The player object stays
                // in the field for later calls.
                player.stop(false);
            }

            @Override
            public void q(int reason) {
                // currentIndex and the title follow the player's window whenever it moves. The
                // player holds only videoList's current item, so its getCurrentWindowIndex()
                // counts from currentIndex, and the sum must stay within videoList's bounds.
                int newIndex = currentIndex + player.getCurrentWindowIndex();
                if (newIndex != currentIndex) {
                    currentIndex = newIndex;
                    titleText.setText(videoList.get(currentIndex).title);
                }
            }

            @Override
            public void C(boolean isLoading) {
            }

            @Override
            public void F(boolean enabled) {

            }

            @Override
            public void G(c0_2 mediaItem, int reason) {
            }

            @Override
            public void O(boolean isPlaying) {

            }

            @Override
            public void e(int mode) {
            }

            @Override
            public void g(boolean playWhenReady, int playbackState) {
                // Both branches leave isBuffering false whenever playWhenReady is true. It becomes
                // true only when playWhenReady is false, whatever the state number is.
                if (playWhenReady && playbackState == 3) {
                    isBuffering = false;
                } else {
                    isBuffering = !playWhenReady;
                }
            }

            @Override
            public void p(a1 timeline, int reason) {
            }

            @Override
            public void r(f0_2 trackGroups, h6.j trackSelections) {
            }

            @Override
            public void s(int reason) {
            }

            @Override
            public void t(n0_2 playbackParameters) {
            }

            @Override
            public void u(boolean isLoading) {
            }

            @Override
            public void v() {
            }

            @Override
            public void w(a1 timeline, Object manifest, int reason) {
            }

            @Override
            public void x(int value) {
            }

            @Override
            public void y(boolean playWhenReady, int reason) {
            }
        });

        // Feeds every touch on the player view to SwipeGestureListener. setClickable lets the view
        // keep receiving the whole touch sequence.
        final GestureDetector detector = new GestureDetector(this, new SwipeGestureListener());
        playerView.setClickable(true);
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A touch the detector reports as handled, such as a press that onDown accepts,
                // stops here. onSingleTapUp and onFling return false, so a finger lift normally
                // reaches the switch below.
                if (detector.onTouchEvent(event))
                    return true;

                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        // Setting the sentinels back to -1 makes the next gesture read the current
                        // volume and brightness again, instead of adding to an old starting point.
                        savedVolume = -1;
                        brightness = -1f;
                        brightnessBox.setVisibility(View.GONE);
                        volumeBox.setVisibility(View.GONE);
                        fastForwardBox.setVisibility(View.GONE);
                        break;
                }
                // Returning false leaves events the detector did not handle to the view's own
                // processing.
                return false;
            }
        });


        timer = new Timer();
        // The task first runs 800 ms after scheduling and then every 500 ms, on the Timer's
        // background thread rather than the UI thread.
        timer.scheduleAtFixedRate(new VideoPlayerTimerTask(ActivityVideoPlayer.this), 800, 500);

    }

    /**
     * Share stops the player, hands the current item's title and uri to MediaHelper, then leaves
     * through onBackPressed, which may show an ad. Every item, handled or not, reports the click
     * as consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.option_share:
                player.stop(false);
                MediaHelper.share(ActivityVideoPlayer.this, videoList.get(currentIndex).title, videoList.get(currentIndex).uri);
                onBackPressed();
                break;
            case R.id.option_properties:

                VideoDetailsDialog.show(ActivityVideoPlayer.this, videoList.get(currentIndex));
                break;
        }
        return true;
    }

    @Override
    public void onPause() {
        // Playback stops whenever the activity leaves the foreground. If the controls are locked,
        // toggleLock clears controlsLocked and shows the control rows again.
        player.stop(false);
        if (controlsLocked) {
            toggleLock();
        }
        super.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // The immersive and fullscreen UI flags are set again on every focus gain. The system
            // can drop them while the window is not focused.
            getWindow().getDecorView().setSystemUiVisibility(
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * Splits milliseconds into whole hours, minutes and seconds, dropping any leftover
     * milliseconds. Example: 3,725,000 ms is 3725 s, which gives "01:02:05". 65,000 ms has no
     * hours and gives "01:05".
     */
    public final String formatTime(long millis) {
        int totalSeconds = (int) (millis / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Flips controlsLocked but always shows the three control rows and hides unlockButton,
     * whatever the new flag value is. Callers use it to leave the locked state.
     */
    public final void toggleLock() {
        controlsLocked = !controlsLocked;

        LinearLayout bottomControls = findViewById(R.id.bottom_control);
        bottomControls.setVisibility(View.VISIBLE);
        LinearLayout centerControls = findViewById(R.id.center_left_control);
        centerControls.setVisibility(View.VISIBLE);
        LinearLayout topControls = findViewById(R.id.top_control);
        topControls.setVisibility(View.VISIBLE);
        unlockButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Holds the state of one drag, reset in onDown. The first onScroll call of a gesture fixes the
     * mode in isHorizontalScroll and the side in isRightSide.
     */
    public class SwipeGestureListener implements GestureDetector.OnGestureListener {

        public boolean isFirstScroll = false;
        public boolean isRightSide = false;
        public boolean isHorizontalScroll = false;

        @Override
        public boolean onDown(MotionEvent e) {
            // Marks the next onScroll as the first of this gesture, so the mode and side are
            // chosen again.
            isFirstScroll = true;
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                // Each press toggles the player controller's visibility before any scrolling
                // starts.
                if (playerView.isControllerVisible()) {
                    playerView.hideController();
                } else {
                    playerView.showController();
                }
            }
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Both drags are measured from the gesture's first touch, not from the previous step.
            // dragY is positive for an upward drag, because screen y grows downward. dragX is
            // positive for a leftward drag.
            float startX = e1.getX(), startY = e1.getY();
            float dragY = startY - e2.getY();
            float dragX = startX - e2.getX();

            if (isFirstScroll) {
                // The first scroll step of a gesture decides the mode for the whole gesture.
                // isHorizontalScroll is set when horizontal movement is at least as large as
                // vertical, and that branch seeks. The other branch changes volume or brightness.
                isHorizontalScroll = Math.abs(distanceX) >= Math.abs(distanceY);
                // Touches starting in the right half of the player view change volume, and the
                // rest change brightness.
                isRightSide = startX > playerView.getWidth() * 0.5f;
                // Cleared after the first step, so the rest of the gesture keeps the chosen mode
                // and side.
                isFirstScroll = !isFirstScroll;
            }

            int newVolume, newMax;
            if (!isHorizontalScroll) {
                // Converts the drag into a fraction of the view height. Example: an upward drag
                // over half the height gives 0.5.
                dragY = dragY / playerView.getHeight();

                if (!controlsLocked) {
                    if (isRightSide) {
                        // The volume is read only once per gesture. Later steps add the whole drag
                        // to that starting value, not to the previous step's result.
                        if (savedVolume == -1) {
                            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            if (savedVolume < 0)
                                savedVolume = 0;
                        }
                        newMax = maxVolume;
                        // The fraction of maxVolume is cut toward zero, then added to the starting
                        // volume. Example: maxVolume 15, savedVolume 5 and dragY 0.5 give 7 + 5 =
                        // 12, inside the clamp.
                        newVolume = (int) (dragY * newMax) + savedVolume;
                        if (newVolume > newMax) {
                            newVolume = newMax;
                        } else if (newVolume < 0) {
                            newVolume = 0;
                        }
                        // Flag 0 sets the volume without showing the system volume UI or playing a
                        // sound.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                        final double tempPercent = (double) newVolume / newMax;
                        // Example: 12 of 15 gives 0.8, shown as "80%". Only volume 0 gives 0
                        // percent, and that shows as "off" with the muted icon.
                        int percent = (int) (tempPercent * 100.0);
                        String text = percent + "%";
                        if (percent == 0) {
                            text = "off";
                        }

                        volumeIcon.setImageResource(percent == 0 ? R.drawable.ic_volume_off : R.drawable.ic_volume_up);
                        brightnessBox.setVisibility(View.GONE);
                        volumeBox.setVisibility(View.VISIBLE);
                        volumeText.setVisibility(View.VISIBLE);
                        volumeText.setText(text);
                    } else {

                        // A negative window brightness, such as -1 for no override, or 0 becomes
                        // 0.5. Positive values under 0.01 are raised to 0.01, the lower bound used
                        // below.
                        if (brightness < 0) {
                            brightness = getWindow().getAttributes().screenBrightness;
                            if (brightness <= 0.0f) {
                                brightness = 0.5f;
                            } else if (brightness < 0.01f) {
                                brightness = 0.01f;
                            }
                        }
                        brightnessBox.setVisibility(View.VISIBLE);
                        WindowManager.LayoutParams lpa = getWindow().getAttributes();
                        // The drag fraction is added to the gesture's starting brightness and kept
                        // within 0.01 to 1.0. Example: starting at 0.5 with an upward drag of 0.3
                        // gives 0.8, shown as "80%".
                        lpa.screenBrightness = brightness + dragY;
                        if (lpa.screenBrightness > 1.0f) {
                            lpa.screenBrightness = 1.0f;
                        } else if (lpa.screenBrightness < 0.01f) {
                            lpa.screenBrightness = 0.01f;
                        }
                        brightnessText.setText(((int) (lpa.screenBrightness * 100)) + "%");
                        // Writing the attributes back applies the new brightness to this window
                        // only, not to the system setting.
                        getWindow().setAttributes(lpa);
                    }
                }
            } else {
                if (!controlsLocked) {

                    // Negating dragX makes rightward drags positive, and dividing by the view
                    // width makes a full-width drag equal 1.
                    dragX = -dragX / playerView.getWidth();
                    long currentPos = player.getCurrentPosition();
                    long duration = player.getDuration();
                    // The seek span is 100 s, or the time there is in the drag's direction if that
                    // is shorter. Example: at 60 s of a 120 s video, a 50% drag right moves +30 s
                    // to 90 s. At 110 s, a full-width drag left moves back 100 s.
                    long range = Math.min(100 * 1000L, dragX < 0 ? currentPos : duration - currentPos);
                    long diff = (long) (range * dragX);
                    long newPosition = currentPos + diff;
                    if (newPosition > duration) {
                        newPosition = duration;
                    } else if (newPosition <= 0) {
                        // At the start clamp, diff is set to -currentPos, so the displayed delta
                        // matches the actual jump back to 0.
                        newPosition = 0;
                        diff = -currentPos;
                    }
                    // The cast applies to diff before the division, so whole seconds are cut
                    // toward zero. Example: diff 1,500 ms shows +1. Drags under one second show no
                    // overlay and do not seek.
                    int showDelta = (int) diff / 1000;
                    if (showDelta != 0) {
                        fastForwardBox.setVisibility(View.VISIBLE);
                        String text = showDelta > 0 ? ("+" + showDelta) : "" + showDelta;
                        fastForwardText.setText(text + "s");
                        fastForwardTargetText.setText(formatTime(newPosition) + "/");
                        fastForwardAllText.setText(formatTime(duration));
                        // Each step seeks to a position derived from the gesture's start. That
                        // start is read from the player again on every step, after the seeks made
                        // by earlier steps.
                        player.seekTo(newPosition);
                    }
                }
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    @Override
    public void finish() {
        // The timer is cancelled and cleared once the activity finishes, so the null check in
        // onDestroy skips a second cancel.
        super.finish();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The last player instance built, whether from onCreate or a next or previous click, is
        // released when the activity is destroyed.
        player.release();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
