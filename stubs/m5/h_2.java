// Stand-in for the player's MediaCodecInfo: a decoder by name and the MIME type it decodes.
package m5;

import com.google.android.exoplayer2.Format;

public final class h_2 {
    public final String name;
    public final String mimeType;

    public h_2(String name, String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }

    public boolean d(Format format) throws m_2.c_2 {
        return mimeType.equals(format.sampleMimeType);
    }
}
