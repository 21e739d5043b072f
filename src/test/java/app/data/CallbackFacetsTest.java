/*
 * Robolectric tests that check classes in app.data against the callback interfaces they implement:
 * task callbacks, buffer release, listener events, version readers, demuxer factories, result
 * forwarding, seeking and JSON reading. Each test builds small inputs and asserts the exact values
 * that are passed on.
 */
package app.data;

import static org.junit.Assert.*;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import captions.CaptionDecoder;
import connector.ResultForwarder;
import container.ContainerDemuxer;
import demux.Demuxer;
import demux.StreamInfo;
import locking.LockTimeoutException;
import playback.ListenerGroup;
import playback.PlaybackState;
import playback.PlayerCore;
import playback.PlayerEngine.StateUpdate;
import selection.SelectionArray;
import stream.FragmentDemuxer;
import stream.PacketDemuxer;
import tasks.ResultSource;
import tasks.TaskCallback;

@RunWith(RobolectricTestRunner.class)
public class CallbackFacetsTest {

    @Test
    public void taskOutcomeIsCopiedIntoItsSource() {
        ResultSource done = new ResultSource();
        done.setResult("ok");
        ResultSource failed = new ResultSource();
        Exception error = new IllegalStateException("no");
        failed.setError(error);
        // Both MaxRetriesRecorder and PrivateVideoLauncher must copy a success into their source
        // as the result, and a failure as the very same exception object.
        for (boolean recorder : new boolean[]{true, false}) {
            ResultSource a = new ResultSource(), b = new ResultSource();
            TaskCallback toA = recorder ? new MaxRetriesRecorder(a) : new PrivateVideoLauncher(a);
            TaskCallback toB = recorder ? new MaxRetriesRecorder(b) : new PrivateVideoLauncher(b);
            // The callback returns null for the success case.
            assertNull(toA.onComplete(done));
            toB.onComplete(failed);
            assertTrue(a.isSuccessful());
            assertEquals("ok", a.getResult());
            assertFalse(b.isSuccessful());
            assertSame(error, b.getError());
        }
    }

    @Test
    public void releasedCaptionBufferIsClearedAndPooled() {
        CaptionDecoder decoder = new CaptionDecoder();
        CaptionDecoder.CaptionBuffer buffer = new CaptionDecoder.CaptionBuffer();
        buffer.subtitle = "cue";
        buffer.timeUs = 5;
        // Releasing must clear the buffer and put it at the head of the decoder's
        // availableBuffers.
        new PrivateVideoLauncher(decoder).releaseOutputBuffer(buffer);
        assertSame(buffer, decoder.availableBuffers.peek());
        assertNull(buffer.subtitle);
        assertEquals(0, buffer.timeUs);
    }

    @Test
    public void listenerEventsReachTheListenerWithTheStateValues() {
        List<String> log = new ArrayList<>();
        Object[] groups = {"video"};
        SelectionArray selections = new SelectionArray("track");
        PlayerCore.StateListener listener = new PlayerCore.StateListener() {
            public void onSeekProcessed() { log.add("seek"); }
            public void onTracksChanged(Object[] g, SelectionArray s) { log.add("tracks " + (g == groups && s == selections)); }
            public void onPlayerStateChanged(boolean p, int s) { log.add("state " + p + " " + s); }
            public void onStatusChanged(int status) { log.add("status " + status); }
            public void onSuppressionReasonChanged(int reason) { log.add("suppression " + reason); }
            public void onIsPlayingChanged(boolean playing) { log.add("playing " + playing); }
        };
        // update has state 3, playWhenReady true, suppression 0 and status 5, the values the log
        // expects; suppressed instead has suppression 1 and status 0.
        StateUpdate update = new StateUpdate(new PlaybackState(3, true, 0, 5, groups, selections));
        StateUpdate suppressed = new StateUpdate(new PlaybackState(3, true, 1, 0, groups, selections));
        // Each event calls one listener method, in this order: seek, tracks, state, status,
        // suppression, then two isPlaying results.
        for (ListenerGroup.Event event : new ListenerGroup.Event[]{new ConfigQueryMapper(0), new EntryGroupLoader(update),
                new MaxRetriesRecorder(update), new MessageTooOldRecorder(update), new PrivateVideoLauncher(suppressed),
                new SplashLauncher(update, 3), new SplashLauncher(suppressed, 2)}) {
            event.invoke(listener);
        }
        // Playing is true for update, with suppression 0, and false for suppressed, with
        // suppression 1, which matches StateUpdate.isPlaying.
        assertEquals(Arrays.asList("seek", "tracks true", "state true 3", "status 5", "suppression 1", "playing true", "playing false"), log);
    }

    @Test
    public void installerMinSdkAndLockReaders() {
        Application app = RuntimeEnvironment.getApplication();
        // Before any installer is set, MODE_3 yields an empty string.
        assertEquals("", InstallerResolver.MODE_3.extract(app));
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        assertEquals("com.android.vending", InstallerResolver.MODE_1.extract(app));
        app.getApplicationInfo().minSdkVersion = 23;
        // HAS_ROWS returns minSdkVersion as decimal text, so 23 gives "23".
        assertEquals("23", ConfigQueryMapper.HAS_ROWS.extract(app));

        Throwable cause = new InterruptedException();
        // apply must wrap the given cause in LockTimeoutException rather than replace it.
        LockTimeoutException e = assertThrows(LockTimeoutException.class, () -> InstallerResolver.MODE_1.apply(cause));
        assertSame(cause, e.getCause());
    }

    @Test
    public void demuxerFactoriesGiveTheirDemuxers() {
        Map headers = Map.of();
        Demuxer[] container = new ConfigQueryMapper(0).getProviders(Uri.EMPTY, headers);
        Demuxer[] packet = InstallerResolver.MODE_3.getProviders(Uri.EMPTY, headers);
        Demuxer[] fragment = RequestLoader.ROW_MAPPER.getProviders(Uri.EMPTY, headers);
        // Each factory returns exactly one demuxer of its own type.
        assertTrue(container.length == 1 && container[0] instanceof ContainerDemuxer);
        assertTrue(packet.length == 1 && packet[0] instanceof PacketDemuxer);
        assertTrue(fragment.length == 1 && fragment[0] instanceof FragmentDemuxer);
        // The two fragment factories must not share one demuxer instance.
        assertNotSame(fragment[0], RequestLoader.ROW_MAPPER_2.getProviders(Uri.EMPTY, headers)[0]);
        // MODE_1 offers no demuxers at all.
        assertEquals(0, InstallerResolver.MODE_1.getProviders(Uri.EMPTY, headers).length);
    }

    @Test
    public void forwardingSeekingAndJsonFacets() throws Exception {
        List<Object> got = new ArrayList<>();
        Bundle bundle = new Bundle();
        // onResult must pass the key and the bundle to the forwarder's listener unchanged.
        new MessageTooOldRecorder(new ResultForwarder((key, result) -> { got.add(key); got.add(result); })).onResult("pick", bundle);
        assertEquals(Arrays.asList("pick", bundle), got);

        MessageTooOldRecorder seeker = new MessageTooOldRecorder(new StreamInfo(44100, 100000));
        // This matches StreamInfo.getSampleNumber: 2,000,000 us × 44,100 / 1,000,000 = 88,200
        // samples.
        assertEquals(88200, seeker.timeUsToTargetTime(2000000));
        // 60 s gives 2,646,000 samples, which is clamped to totalSamples - 1 = 99,999.
        assertEquals(99999, seeker.timeUsToTargetTime(60000000));

        Object json = BlobReader.JSON_READER.accept(new JsonReader(new StringReader("{\"a\":[1,2.5,true,null,\"s\"],\"b\":{}}")));
        // Integers come back as Long and 2.5 as Double, null stays in the list, and {} becomes an
        // empty map.
        assertEquals(Map.of("a", Arrays.asList(1L, 2.5, true, null, "s"), "b", Map.of()), json);
        // BLOB_CONCATENATOR must reject version 4 with ids 'T', 'X', 'X', 'X'.
        assertFalse(BlobReader.BLOB_CONCATENATOR.evaluate(4, 'T', 'X', 'X', 'X'));
    }
}
