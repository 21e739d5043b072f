/*
 * Checks how ImageHeaderParserUtils asks a list of parsers, in order, for an image's orientation
 * or type, stopping at the first real answer. The recording Parser shows which parsers ran and
 * which byte each one read first. That proves the stream is rewound between parsers, even when the
 * caller's stream cannot mark.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import pools.ArrayPool;

public class ImageHeaderParsersTest {
    /** Reads two bytes, records the first, and answers its given orientation and type. */
    static final class Parser implements ImageHeaderParser {
        final int orientation;
        final ImageType type;
        final List<Integer> firstBytes = new ArrayList<>();

        Parser(int orientation, ImageType type) {
            this.orientation = orientation;
            this.type = type;
        }
        public ImageType getType(InputStream is) throws IOException { firstBytes.add(is.read()); is.read(); return type; }
        public ImageType getType(ByteBuffer buffer) { return type; }
        /**
         * Reads through getType, so an orientation call also records a first byte.
         */
        public int getOrientation(InputStream is, ArrayPool pool) throws IOException { getType(is); return orientation; }
    }

    /**
     * A three-byte stream that reports no mark support, so rewinding cannot rely on the caller's
     * stream.
     */
    private static InputStream noMark() {
        return new FilterInputStream(new ByteArrayInputStream(new byte[] {5, 6, 7})) {
            @Override public boolean markSupported() { return false; }
        };
    }

    @Test
    public void givesFirstReportedOrientationAndTypeResettingBetweenParsers() throws IOException {
        Parser none = new Parser(-1, ImageType.UNKNOWN);
        Parser six = new Parser(6, ImageType.PNG);
        Parser three = new Parser(3, ImageType.JPEG);
        List<ImageHeaderParser> parsers = List.of(none, six, three);
        // none answers -1, so six is asked next and its 6 is returned; three is never asked.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, new ByteArrayInputStream(new byte[] {5, 6, 7}), null));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, noMark(), null));
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(parsers, noMark(), null));
        // Each of the three stream calls so far gave none and six the byte 5, so each of them
        // started from the first byte.
        assertEquals(List.of(5, 5, 5), none.firstBytes);
        assertEquals(List.of(5, 5, 5), six.firstBytes);
        assertEquals(List.of(), three.firstBytes);
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(parsers, ByteBuffer.allocate(1)));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(List.of(none), noMark(), null));
        // A null stream gives -1, and a null buffer below gives UNKNOWN.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, null, null));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(List.of(none), noMark(), null));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, null));
    }
}
