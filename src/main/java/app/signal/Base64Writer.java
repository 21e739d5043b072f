package app.signal;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Collects bytes written to output as Base64 text. */
public final class Base64Writer {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    public final Base64OutputStream output;

    public Base64Writer(int flags) {
        output = new Base64OutputStream(bytes, flags);
    }

    /** Closes output, which writes the final padded group, and returns the text. */
    @Override
    public String toString() {
        try {
            output.close();
        } catch (IOException e) {
            // the bytes written so far stay in the buffer
        }
        return bytes.toString();
    }
}
