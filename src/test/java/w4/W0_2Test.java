package w4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class W0_2Test {
    @Test
    public void refusesNegativeBoundAndComparesByValue() {
        assertThrows(IllegalArgumentException.class, () -> new w0_2(-1, 0));
        assertThrows(IllegalArgumentException.class, () -> new w0_2(0, -1));
        assertEquals(new w0_2(1, 2), new w0_2(1, 2));
        assertEquals(new w0_2(1, 2).hashCode(), new w0_2(1, 2).hashCode());
        assertNotEquals(new w0_2(1, 2), new w0_2(2, 1));
        assertEquals(w0_2.c, new w0_2(0, 0));
    }
}
