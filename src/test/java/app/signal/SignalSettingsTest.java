/*
 * Covers four separate parts of SignalSettings: its growable long list, parsing an HEVC decoder
 * configuration record into start-code-prefixed units, loading a cached settings JSON file, and
 * hashing lines into a fingerprint. Each test builds its own instances, so the tests share no
 * state.
 */
package app.signal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.runtime.l0_2;
import l6.l_2;
import v7.ph;

@RunWith(RobolectricTestRunner.class)
public class SignalSettingsTest {
    @Test
    public void longArrayGrowsPast32AndRefusesOutsideIndex() {
        SignalSettings values = new SignalSettings();
        // Thirty-three values 0, 10, ..., 320 take the list past 32 entries; the last index, 32,
        // holds 320.
        for (int i = 0; i < 33; i++) values.addLong(i * 10L);
        assertEquals(320L, values.getLong(32));
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class, () -> values.getLong(33));
        assertEquals("Invalid index 33, size is 33", e.getMessage());
        // A negative index is refused too, not only one at or past the size.
        assertThrows(IndexOutOfBoundsException.class, () -> values.getLong(-1));
    }

    /**
     * Builds a record whose first 21 bytes are zero, followed by the given values, each cut to a
     * byte. Tests then spell out only the bytes after that fixed prefix.
     */
    private static byte[] record(int... tail) {
        byte[] data = new byte[21 + tail.length];
        for (int i = 0; i < tail.length; i++) data[21 + i] = (byte) tail[i];
        return data;
    }

    @Test
    public void parsesHevcConfigIntoStartCodeUnits() throws Exception {
        // length size 4 (low bits 3); two arrays: one unit of 3 bytes, then units of 1 and 2 bytes
        SignalSettings config = SignalSettings.parseHevcConfig(new l_2(record(
                0xFF, 2, 0x20, 0, 1, 0, 3, 1, 2, 3, 0x21, 0, 2, 0, 1, 9, 0, 2, 7, 8)));
        // kind is (0xFF & 3) + 1 = 4, the unit length size.
        assertEquals(4, config.kind);
        // All units from both arrays go into one array, each preceded by 0, 0, 0, 1: [1, 2, 3],
        // then [9], then [7, 8].
        assertArrayEquals(new byte[] {0, 0, 0, 1, 1, 2, 3, 0, 0, 0, 1, 9, 0, 0, 0, 1, 7, 8},
                (byte[]) ((List) config.payload).get(0));
        // 0xFD has low bits 1, so kind is 2; with zero arrays there are no units, and payload
        // stays null.
        SignalSettings empty = SignalSettings.parseHevcConfig(new l_2(record(0xFD, 0)));
        assertEquals(2, empty.kind);
        assertNull(empty.payload);
        // The unit claims 9 bytes but only 1 follows, so parsing is expected to fail with l0_2.
        assertThrows(l0_2.class, () -> SignalSettings.parseHevcConfig(new l_2(record(0xFF, 1, 0x20, 0, 1, 0, 9, 1))));
    }

    @Test
    public void loadsCachedSettingsJson() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SignalSettings settings = new SignalSettings(context, 0);
        File file = settings.getSettingsFile();
        // Any file left from an earlier run is removed so the missing-file case is checked first;
        // loadSettings then gives null.
        file.delete();
        assertNull(settings.loadSettings());
        Files.write(file.toPath(), "{\"cache_duration\":3600}".getBytes());
        JSONObject json = settings.loadSettings();
        assertEquals(3600, json.getInt("cache_duration"));
        // Truncated JSON also gives null, not an exception.
        Files.write(file.toPath(), "{\"cache_duration\":".getBytes());
        assertNull(settings.loadSettings());
    }

    @Test
    public void fingerprintFollowsTheLines() {
        ArrayList<String> lines = new ArrayList<>(Arrays.asList(
                "The quick brown fox jumps over the lazy dog", "Pack my box with five dozen jugs"));
        ArrayList<String> other = new ArrayList<>(Arrays.asList(
                "Sphinx of black quartz judge my vow", "Pack my box with five dozen jugs"));
        // new ph() and 10 are the same for every instance, so only the lines differ between calls.
        String first = new SignalSettings(new ph(), 10).computeFingerprint(lines);
        assertFalse(first.isEmpty());
        assertEquals(first, new SignalSettings(new ph(), 10).computeFingerprint(lines));
        // Changing only the first line changes the fingerprint.
        assertNotEquals(first, new SignalSettings(new ph(), 10).computeFingerprint(other));
        // A list holding only an empty line gives an empty fingerprint.
        assertEquals("", new SignalSettings(new ph(), 10).computeFingerprint(new ArrayList<>(List.of(""))));
    }
}
