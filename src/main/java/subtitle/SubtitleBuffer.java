package subtitle;

import decoder.DecoderBuffer;

// A decoder output buffer holding decoded subtitle cues.
public class SubtitleBuffer extends DecoderBuffer {
    public Object subtitle;

    @Override
    public void clear() {
        super.clear();
        subtitle = null;
    }
}
