/*
 * Checks that DefaultObjectEncoder.INSTANCE.a, given a StringBuilder, throws c_2 whose message
 * names the argument's fully qualified class.
 */
package app.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import ua.c_2;

public class DefaultObjectEncoderTest {
    @Test
    public void refusesWithTheTypesName() {
        c_2 e = assertThrows(c_2.class, () -> DefaultObjectEncoder.INSTANCE.a(new StringBuilder(), null));
        assertEquals("Couldn't find encoder for type java.lang.StringBuilder", e.getMessage());
    }
}
