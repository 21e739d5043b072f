// Stand-in for the video player library's default extractors factory (nothing is demuxed).
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
