// Stand-in for Crashlytics' CommonUtils: reads a stream to a UTF-8 string.
package ga;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class e_2 {
    public static String m(InputStream stream) throws IOException {
        return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    }
}
