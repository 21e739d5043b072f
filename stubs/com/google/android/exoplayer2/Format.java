// Stand-in for the video player library's media format: its sample MIME type.
package com.google.android.exoplayer2;

public class Format {
    public String sampleMimeType;
}
