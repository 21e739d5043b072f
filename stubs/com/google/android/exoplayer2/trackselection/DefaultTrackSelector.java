// Stand-in for the video player library's default track selector (there are no tracks to select).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
