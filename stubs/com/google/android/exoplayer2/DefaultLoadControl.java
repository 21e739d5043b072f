// Stand-in for the video player library's default load control (no buffering is done).
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
