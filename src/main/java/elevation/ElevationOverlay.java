/*
 * Reads the elevation overlay settings from the context's theme once and keeps them, with the
 * screen density, in final fields; an attribute the theme lacks leaves enabled false or the color
 * 0.
 */
package elevation;

import android.content.Context;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlay
{
    public static final int OVERLAY_ACCENT_COLOR_ALPHA;
    public final int accentColor;
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    static
    {
        // Math.round gives the long 5, which the cast narrows to the int 5.
        OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005);
    }

    public ElevationOverlay(Context context)
    {
        boolean enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Scale from dp to pixels; at a density of 2.0, 1dp covers 2 pixels.
        this.density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
    }
}
