/*
 * Checks that ElevationOverlay takes its values from the theme it is given. The app theme leaves
 * the overlay off, with a white surface and the display's density. The Material Components dark
 * theme turns it on, with surface 0xFF121212, a white overlay and an accent color of 0.
 */
package elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayTest {
    @Test
    public void readsTheThemesValues() {
        Context app = RuntimeEnvironment.getApplication();
        ElevationOverlay light = new ElevationOverlay(new ContextThemeWrapper(app, R.style.AppTheme));
        assertFalse(light.enabled);
        assertEquals(0xFFFFFFFF, light.surfaceColor);
        // The density is compared exactly, with zero tolerance.
        assertEquals(app.getResources().getDisplayMetrics().density, light.density, 0f);
        ElevationOverlay dark = new ElevationOverlay(
                new ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents));
        assertTrue(dark.enabled);
        assertEquals(0xFF121212, dark.surfaceColor);
        assertEquals(0xFFFFFFFF, dark.overlayColor);
        assertEquals(0, dark.accentColor);
    }
}
