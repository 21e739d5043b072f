package app.encoding;

/** Encoder settings; the defaults are used. */
public final class EncoderConfig {
    public static final Options options = new Options();

    public static final class Options {
    }
}
