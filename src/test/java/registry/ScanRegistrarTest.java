/*
 * Checks that building a ScanRegistrar with only the listener non-null leaves that listener's list
 * i holding just the registrar.
 */
package registry;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import app.media.mp4.c_2;

public class ScanRegistrarTest {
    @Test
    public void registersWithItsListener() {
        c_2 listener = new c_2();
        ScanRegistrar registrar = new ScanRegistrar(null, listener, null, null, null);
        assertEquals(List.of(registrar), listener.i);
    }
}
