package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pools.ArrayPool;

/** Reads an image's type and orientation from its header. */
public interface ImageHeaderParser {
    enum ImageType { GIF, JPEG, RAW, PNG_A, PNG, WEBP_A, WEBP, UNKNOWN }

    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer byteBuffer) throws IOException;

    /** Returns -1 when the orientation is unknown. */
    int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException;
}
