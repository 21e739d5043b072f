/*
 * Robolectric tests of u_2, v_2 and w_2 built with different arguments, checked through the state
 * of the objects they receive. The first test uses a store rooted in a temporary folder and checks
 * which files a finished result removes. The second checks where provided values and player events
 * end up. The third checks how a subtitle buffer is returned to a decoder's pool and how a codec
 * is scored against a format.
 */
package w4;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.firebase.components.LazySet;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedCallbacksTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void finishedReportTaskDeletesTheIdsFilesInTheThreeFolders() throws Exception {
        la.f_2 store = new la.f_2(tmp.getRoot());
        List<File> kept = new ArrayList<>(), gone = new ArrayList<>();
        // Each of the store's folders c, d and e gets one s1_ file and one s2_ file, so the test
        // can see which session's files are deleted.
        for (File dir : new File[]{store.c, store.d, store.e}) {
            File mine = new File(dir, "s1_" + dir.getName()), other = new File(dir, "s2_" + dir.getName());
            assertTrue(mine.createNewFile() && other.createNewFile());
            gone.add(mine);
            kept.add(other);
        }
        u_2 callback = new u_2(new ga.h0_2(store));
        // A result with no id and an exception is expected to give false and leave every file.
        // Only the result carrying id s1 gives true and removes just the s1_ files.
        assertEquals(false, callback.i(new k8.i_2(null, new Exception("upload failed"))));
        assertTrue(gone.stream().allMatch(File::exists));
        assertEquals(true, callback.i(new k8.i_2(new ga.x_2("s1"), null)));
        assertTrue(gone.stream().noneMatch(File::exists));
        assertTrue(kept.stream().allMatch(File::exists));
    }

    @Test
    public void providerValuesAndEventsReachTheirTargets() {
        List<String> ids = new ArrayList<>();
        // The method reference records every id it receives, so the v_2 call below can be checked
        // through the ids list.
        da.a_2 component = ids::add;
        CrashlyticsNativeComponentDeferredProxy holder = new CrashlyticsNativeComponentDeferredProxy();
        new u_2(holder).b(() -> component);
        assertSame(component, holder.b.get());
        new v_2("session-1").b(() -> component);
        assertEquals(Arrays.asList("session-1"), ids);

        LazySet lazy = new LazySet();
        db.b_2<String> provider = () -> "value";
        new w_2(lazy, provider, 2).run();
        assertTrue(lazy.a.contains(provider));
        // While lazy.b is null, run is expected to add the provider itself to lazy.a. Once b is a
        // set, the provided value goes into b instead.
        lazy.b = new HashSet();
        new w_2(lazy, provider, 2).run();
        assertTrue(lazy.b.contains("value"));

        List<Object> seen = new ArrayList<>();
        p0_2.a_2 listener = new p0_2.a_2() {
            public void p(app.runtime.a1 timeline, int reason) { seen.add(timeline); seen.add(reason); }
            public void t(app.runtime.n0_2 parameters) { seen.add(parameters); }
        };
        // The update carries reason 4. The expected list holds the timeline and reason from p,
        // then the parameters from t, in the order of the u_2 and v_2 calls.
        s_2.b_2 update = new s_2.b_2(new s_2(new app.runtime.a1(), new app.runtime.n0_2()), 4);
        new u_2(update).c(listener);
        new v_2(update).c(listener);
        assertEquals(Arrays.asList(update.u.a, 4, update.u.l), seen);

        List<DecoderCounters> disabled = new ArrayList<>();
        DecoderCounters counters = new DecoderCounters();
        new w_2(new y4.o_2.a_2(disabled::add), counters, 1).run();
        assertEquals(Arrays.asList(counters), disabled);
    }

    @Test
    public void bufferPoolAndCodecScore() {
        // With a pool of size 2, f is empty and h is 0. e is expected to clear the buffer's
        // fields, store it in slot 0 and raise h to 1.
        SimpleSubtitleDecoder decoder = new SimpleSubtitleDecoder(2);
        x5.j buffer = new x5.j();
        buffer.subtitle = "cue";
        buffer.timeUs = 9;
        new v_2(decoder).e(buffer);
        assertSame(buffer, decoder.f[0]);
        assertEquals(1, decoder.h);
        assertNull(buffer.subtitle);
        assertEquals(0, buffer.timeUs);

        Format format = new Format();
        format.sampleMimeType = "video/avc";
        // The score is expected to be 1 when the codec's MIME type equals the format's sample MIME
        // type and 0 when it differs.
        assertEquals(1, new v_2(format).d(new m5.h_2("avc", "video/avc")));
        assertEquals(0, new v_2(format).d(new m5.h_2("hevc", "video/hevc")));
    }
}
