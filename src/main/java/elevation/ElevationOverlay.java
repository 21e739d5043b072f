package elevation;

import android.content.Context;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;

import f9.b_2;

public class ElevationOverlay
{
    public static final int DEFAULT_ELEVATION;
    public final int accentColor;
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    static
    {
        // Rounds to 5.
        DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);
    }

    public ElevationOverlay(Context context)
    {
        boolean attributeBooleanValue = b_2.b(context, R.attr.elevationOverlayEnabled, false);
        int color = c0.a_2.H(context, R.attr.elevationOverlayColor, 0);
        int color_ = c0.a_2.H(context, R.attr.elevationOverlayAccentColor, 0);
        int color__ = c0.a_2.H(context, R.attr.colorSurface, 0);
        // Everything is read once here; later theme or display changes are not seen by this
        // instance.
        this.density = context.getResources().getDisplayMetrics().density;
        this.enabled = attributeBooleanValue;
        this.overlayColor = color;
        this.accentColor = color_;
        this.surfaceColor = color__;
    }
}
