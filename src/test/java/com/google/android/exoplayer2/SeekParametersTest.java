/*
 * Checks SeekParameters: a negative bound on either side throws IllegalArgumentException, equal
 * bounds give equal objects and hash codes, swapped bounds differ, and EXACT equals two zero
 * bounds.
 */
package com.google.android.exoplayer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class SeekParametersTest {
    @Test
    public void refusesNegativeBoundAndComparesByValue() {
        assertThrows(IllegalArgumentException.class, () -> new SeekParameters(-1, 0));
        assertThrows(IllegalArgumentException.class, () -> new SeekParameters(0, -1));
        assertEquals(new SeekParameters(1, 2), new SeekParameters(1, 2));
        assertEquals(new SeekParameters(1, 2).hashCode(), new SeekParameters(1, 2).hashCode());
        assertNotEquals(new SeekParameters(1, 2), new SeekParameters(2, 1));
        assertEquals(SeekParameters.EXACT, new SeekParameters(0, 0));
    }
}
