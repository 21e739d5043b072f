package com.bumptech.glide.load;

import pools.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import streams.RecyclableBufferedInputStream;

/**
 * Utility methods for using {@link com.bumptech.glide.load.ImageHeaderParser}s to obtain information about
 * images.
 */
public final class ImageHeaderParserUtils {

  /**
   * Returns the first orientation other than -1 reported by a parser, trying them in list order.
   * Returns -1 for a null stream or when no parser reports one.
   */
  public static int getOrientation(List<ImageHeaderParser> parsers,
      InputStream is, final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return -1;
    }

    // Every parser must start reading from the same mark. A stream without mark support is wrapped
    // in a pooled buffered stream so that reset works.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Try to read enough data to read the orientation.
    is.mark(5242880);
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        int orientation = parser.getOrientation(is, byteArrayPool);
        if (orientation != -1) {
          return orientation;
        }
      } finally {
        // Reset regardless of success or error so the next parser starts at the mark.
        is.reset();
      }
    }
    return -1;
  }

  /**
   * Uses the same mark-and-reset scheme as the method above. Returns UNKNOWN for a null stream or
   * when no parser recognizes the type.
   */
  public static ImageType getType(List<ImageHeaderParser> parsers,
      InputStream is, final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Try to read enough data to read the format type.
    is.mark(5242880);
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        ImageType type = parser.getType(is);
        if (type != ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        // Reset regardless of success or error so the next parser starts at the mark.
        is.reset();
      }
    }
    return ImageType.UNKNOWN;
  }

  public static ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer)
      throws IOException {
    if (buffer == null) {
      return ImageType.UNKNOWN;
    }

    // This method never rewinds the buffer between parsers; each parser gets the same buffer
    // object.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageType type = parser.getType(buffer);
      if (type != ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageType.UNKNOWN;
  }
}
