package w4;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.SplashSingleInstance;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityVideoList;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;

// Shared callback class; the wrapped object's type depends on which interface method runs.
public final class v_2 implements e_2.b_2, m5.m_2.g_2, z4.g_2.a_2, db.a_2.a_3, SplashSingleInstance.AdFinishedCallback {

    public final Object wrapped;

    public v_2(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onAdFinished() {
        ActivityVideoList activity = (ActivityVideoList) this.wrapped;
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void b(db.b_2 provider) {
        // Here the wrapped object is a string handed to the provider's value.
        String value = (String) this.wrapped;
        ((da.a_2) provider.get()).a(value);
    }

    @Override
    public void c(p0_2.a_2 listener) {
        listener.t(((s_2.b_2) this.wrapped).u.l);
    }

    @Override
    public int d(Object obj) {
        Format item = (Format) this.wrapped;
        m5.h_2 candidate = (m5.h_2) obj;
        // 1 if the candidate accepts the item, 0 if not, -1 if the check failed.
        try {
            return candidate.d(item) ? 1 : 0;
        } catch (m5.m_2.c_2 e) {
            return -1;
        }
    }

    @Override
    public void e(z4.g_2 buffer) {
        SimpleSubtitleDecoder owner = (SimpleSubtitleDecoder) this.wrapped;
        x5.j outputBuffer = (x5.j) buffer;
        // Returns the cleared buffer to the owner's pool.
        synchronized (owner.b) {
            // Cleared before pooling so a reused buffer carries no earlier data.
            outputBuffer.clear();
            // h counts pooled buffers: the buffer goes into slot h and h then grows by one, all
            // under owner.b, so concurrent releases never share a slot.
            owner.f[owner.h++] = outputBuffer;
            owner.h();
        }
    }
}
