// Stand-in for the video player library's PlayerView (a renderer, not rebuilt: it draws no video). A FrameLayout
// that holds the player and its resize mode; its child views are the controls, shown by showController() and
// hidden by hideController(), and isControllerVisible() tells whether they show.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    private w4.p0_2 player;
    private int resizeMode;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(w4.p0_2 player) {
        this.player = player;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void hideController() {
        showControls(INVISIBLE);
    }

    public void showController() {
        showControls(VISIBLE);
    }

    public boolean isControllerVisible() {
        return getChildCount() > 0 && getChildAt(0).getVisibility() == VISIBLE;
    }

    private void showControls(int visibility) {
        for (int k = 0; k < getChildCount(); k++) getChildAt(k).setVisibility(visibility);
    }
}
