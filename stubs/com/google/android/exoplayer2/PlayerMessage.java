// Stand-in for the video player library's player message (type only).
package com.google.android.exoplayer2;

public class PlayerMessage {
}
