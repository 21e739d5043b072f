/*
 * A multi-purpose object whose field kind chooses which behaviour each method uses and whose field
 * payload holds that behaviour's state. The long array variant works as a growable list: addLong
 * appends and getLong reads back within the stored count. Other variants load a cached settings
 * JSON file, build a hash fingerprint of text lines, and visit ad view roots in order of
 * elevation. They also unpack HEVC parameter sets behind start codes, build a request future, and
 * pass callback values on to the object in payload. The constructor and the value of kind must
 * match, because each method casts payload to the type its case expects.
 */
package app.signal;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import v7.a61;
import v7.bm0;
import v7.bq1;
import v7.bz0;
import v7.ci1;
import v7.cz;
import v7.d61;
import v7.di1;
import v7.dl0;
import v7.en;
import v7.fe1;
import v7.fq1;
import v7.he1;
import v7.im;
import v7.je2;
import v7.k61;
import v7.k80;
import v7.l51;
import v7.l80;
import v7.m91;
import v7.mn0;
import v7.mq1;
import v7.n4_2;
import v7.n91;
import v7.oy;
import v7.p91;
import v7.ph;
import v7.ph1;
import v7.q30;
import v7.qh;
import v7.qi1;
import v7.qp;
import v7.r31;
import v7.r70;
import v7.rh;
import v7.rp1;
import v7.sh;
import v7.sq;
import v7.t52;
import v7.th0;
import v7.ud2;
import v7.uh;
import v7.x1_2;
import v7.xh1;
import v7.xl;
import v7.xq;

import app.runtime.l0_2;

import w6.g1_2;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Each callback method switches on kind, so one instance answers only for the variant it was built
 * for, and any other kind falls through to the default case.
 */
public class SignalSettings implements fq1, InitializationStatus, l80, mn0, k61, rp1, di1, r31, ud2 {
    // Holds the state of whichever variant this instance was built for.
    public Object payload;
    // Selects the variant; for the long array variant it is the element count.
    public int kind;

    public SignalSettings(int variant) {
        initCore(variant);
    }

    /**
     * Only variant 12 keeps its number and gets an empty insertion-ordered set. Any other variant
     * is overwritten to kind 11 with a pool of 5 idle entries kept for 5 minutes.
     */
    private void initCore(int variant) {
        kind = variant;
        if (variant != 12) {
            initTimed(5, 5L, TimeUnit.MINUTES);
            return;
        }
        payload = new LinkedHashSet<>();
    }

    /**
     * Sets kind to 11 before and again inside initWith, so the pool variant is tagged the same way
     * whichever constructor reaches it.
     */
    private void initTimed(int maxIdle, long keepAlive, TimeUnit timeUnit) {
        kind = 11;
        s3.b_2.n(timeUnit, "timeUnit");
        initWith(new bd.h_2(ad.e_2.j, maxIdle, keepAlive, timeUnit));
    }

    private void initWith(bd.h_2 pool) {
        kind = 11;
        payload = pool;
    }

    public SignalSettings(bd.h_2 pool) {
        initWith(pool);
    }

    public SignalSettings(int maxIdle, long keepAlive, TimeUnit timeUnit) {
        initTimed(maxIdle, keepAlive, timeUnit);
    }

    @Override
    public long b(long time) {
        // Only valid when payload was supplied as a je2 through the value-and-variant constructor;
        // otherwise the cast fails.
        return ((je2) payload).b(time);
    }

    public SignalSettings(Object value, int variant) {
        kind = variant;
        payload = value;
    }

    /**
     * Variant 2 stores capacity as kind beside a fresh sh. Every other variant allocates a long
     * array of that capacity and leaves kind at 0, so kind then counts the stored elements.
     */
    public SignalSettings(int capacity, int variant) {
        switch (variant) {
            case 2: {
                this.payload = new sh();
                this.kind = capacity;
                break;
            }
            default: {
                this.payload = new long[capacity];
                break;
            }
        }
    }

    public SignalSettings() {
        // An empty long list with room for 32 values before its first growth.
        this(32, 0);
    }

    /**
     * Appends at position kind, doubling the array when it is full. For example, with capacity 32
     * and 32 values stored, the 33rd call copies into a 64-slot array and writes slot 32.
     */
    public void addLong(long value) {
        int size = kind;
        long[] values = (long[]) payload;
        if (size == values.length) {
            payload = Arrays.copyOf(values, size * 2);
        }
        long[] grown = (long[]) payload;
        int index = kind;
        grown[index] = value;
        kind = index + 1;
    }

    @Override
    public void zza_2() {
        // Kind 2 reports the missing JavaScript engine to the k80. Other kinds clear field A of
        // the a61 under its own lock, the same lock l uses when it replaces A.
        switch (kind) {
            case 2: {
                ((k80) payload).c(new cz("Cannot get Javascript Engine"));
                return;
            }
            default: {
                synchronized ((a61) payload) {
                    ((a61) payload).A = null;
                    return;
                }
            }
        }
    }

    @Override
    public JSONObject d(View view) {
        throw null;
    }

    /**
     * Collects the root views of the registry's sessions, skipping any session whose view is
     * detached, hidden or under an ancestor with alpha 0. Each root is passed once to the visitor,
     * together with payload and state. If the registry is null, nothing is visited.
     */
    @Override
    public void a(View view, JSONObject state, ci1 visitor, boolean flag) {
        ArrayList roots = new ArrayList<>();
        xh1 registry = xh1.c;
        if (registry != null) {
            Collection<ph1> sessions = registry.a();
            int count = sessions.size();
            // Identity comparison keeps two distinct roots apart even if their equals would match;
            // the capacity of twice the session count plus 3 leaves room for every session.
            IdentityHashMap seen = new IdentityHashMap<>(count + count + 3);
            nextSession:
            for (ph1 session : sessions) {
                View adView = session.e();
                if (adView != null && adView.isAttachedToWindow() && adView.isShown()) {
                    // Skip views below a fully transparent ancestor.
                    View current = adView;
                    while (current != null) {
                        if (current.getAlpha() == 0.0F) {
                            continue nextSession;
                        }
                        ViewParent parent = current.getParent();
                        if (parent instanceof View) {
                            current = (View) parent;
                        } else {
                            current = null;
                        }
                    }
                    View rootView = adView.getRootView();
                    // Several sessions can share one window, so each root view is kept only the
                    // first time it is seen.
                    if (rootView != null && !seen.containsKey(rootView)) {
                        seen.put(rootView, rootView);
                        float rootZ = rootView.getZ();
                        // Keep the roots ordered by elevation.
                        int index = roots.size();
                        // Insertion sort by Z, ascending, with equal Z placed after existing
                        // roots. For example, roots with Z values [0, 4] and a new root at Z 2
                        // stop at index 1, giving [0, 2, 4].
                        while (index > 0) {
                            if (!(((View) roots.get(index - 1)).getZ() > rootZ)) {
                                break;
                            }
                            index--;
                        }
                        roots.add(index, rootView);
                    }
                }
            }
        }
        int size = roots.size();
        for (int i = 0; i < size; i++) {
            View root = (View) roots.get(i);
            ((qi1) visitor).a(root, (di1) payload, state);
        }
    }

    /**
     * Lowercases and joins the lines, hashes each row's words into the priority queue, and writes
     * the bytes payload's ph gives for each queued entry into a Base64 writer, whose text is
     * returned.
     */
    public String computeFingerprint(ArrayList lines) {
        StringBuilder builder = new StringBuilder();
        int size = lines.size();
        for (int i = 0; i < size; i++) {
            builder.append(((String) lines.get(i)).toLowerCase(Locale.US));
            builder.append('\n');
        }
        String[] rows = builder.toString().split("\n");
        // split drops trailing empty strings, so input of only empty lines such as ["", ""]
        // becomes "\n\n", yields no rows and returns "".
        if (rows.length == 0) {
            return "";
        }
        Base64Writer writer = new Base64Writer(Base64.CRLF);
        // kind is both the initial queue capacity and the limit passed to P with every hash.
        PriorityQueue queue = new PriorityQueue<>(kind, new qh());
        for (int row = 0; row < rows.length; ++row) {
            String[] words = rh.b(rows[row], false);
            if (words.length != 0) {
                int limit = kind;
                int length = words.length;
                // Rows of fewer than six words are hashed once as a whole.
                if (length < 6) {
                    i9.e_2.P(limit, i9.e_2.S(words, 0, length), i9.e_2.L(words, 0, length), length, queue);
                } else {
                    long hash = i9.e_2.S(words, 0, 6);
                    i9.e_2.P(limit, hash, i9.e_2.L(words, 0, 6), 6, queue);
                    long power = i9.e_2.F(16785407L, 5);
                    // Rolling hash over each run of six words.
                    for (int start = 1; start < words.length - 5; ++start) {
                        // Rolling update modulo 1073807359 with base 16785407. It removes the
                        // outgoing word's term times power, adds the modulus first so the
                        // difference stays non-negative, then shifts by the base. Each word value
                        // is offset by 2147483647 and reduced, and every product stays below 2^60,
                        // so the long arithmetic does not overflow.
                        long remaining = (hash + 1073807359L
                                - (rh.a(words[start - 1]) + 2147483647L) % 1073807359L * power % 1073807359L) % 1073807359L
                                * 16785407L % 1073807359L;
                        hash = ((rh.a(words[start + 5]) + 2147483647L) % 1073807359L + remaining) % 1073807359L;
                        // The loop stops before start reaches length minus 5, so a 7-word row adds
                        // exactly one more window (words 1 to 6) after the first.
                        i9.e_2.P(limit, hash, i9.e_2.L(words, start, 6), words.length, queue);
                    }
                }
            }
        }
        for (uh entry : (PriorityQueue<uh>) queue) {
            try {
                byte[] bytes = ((ph) payload).b(entry.b);
                writer.output.write(bytes);
            } catch (IOException e) {
                g1_2.i(Log.ERROR);
                break;
            }
        }
        return writer.toString();
    }

    @Override
    public Map o() {
        // A new map is built on each call, so callers may change it without affecting later calls.
        HashMap adapters = new HashMap();
        adapters.put("com.google.android.gms.ads.MobileAds", new qp());
        return adapters;
    }

    public long getLong(int i) {
        // Checks against the stored count, not the array length. For example, after 3 appends into
        // a 32-slot array, getLong(3) throws "Invalid index 3, size is 3".
        if (i >= 0 && i < kind) {
            return ((long[]) payload)[i];
        }
        throw new IndexOutOfBoundsException("Invalid index " + i + ", size is " + kind);
    }

    /**
     * Returns the parsed cache, or null when the file is absent or reading or parsing throws,
     * because settings is assigned only after a full parse succeeds.
     */
    public JSONObject loadSettings() {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        FileInputStream stream = null;
        JSONObject settings = null;
        try {
            File file = getSettingsFile();
            if (file.exists()) {
                stream = new FileInputStream(file);
                String content = ga.e_2.m(stream);
                settings = new JSONObject(content);
            } else {
                Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
                settings = null;
            }
        } catch (Exception e) {
            // A missing or unreadable cache yields whatever was read so far.
        } finally {
            // The stream is closed on every path, and a failure while closing is ignored so it
            // cannot replace the result.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
        return settings;
    }

    public File getSettingsFile() {
        // Requires payload to be a Context; the file name is fixed inside the directory that bm0
        // reports.
        return new File(new bm0((Context) payload).a(), "com.crashlytics.settings.json");
    }

    @Override
    public void l(Object value) {
        // Kind 0 only logs the web view success, and kind 4 forwards the event to the bz0's field
        // c. Other kinds swap in a new th0 as A.
        switch (kind) {
            case 0 : {
                InitializedWebView webView = (InitializedWebView) value;
                g1_2.d("Initialized webview successfully for SDKCore.");
                return;
            }
            case 4 : {
                fe1 event = (fe1) value;
                ((bz0) payload).c.u0(event);
                return;
            }
            default : {
                th0 next = (th0) value;
                // Calls a() on the previous A before storing the new one and calling b() on it.
                // Holding the a61's lock keeps this swap from interleaving with zza_2 clearing A.
                synchronized ((a61) payload) {
                    if (((a61) payload).A != null) {
                        ((a61) payload).A.a();
                    }
                    ((a61) payload).A = next;
                    ((a61) payload).A.b();
                    return;
                }
            }
        }
    }

    @Override
    public void h(Object value) {
        // Kind 3 passes payload's xl to the d61 value's c0. Other kinds only cast the value to
        // t52, which throws if it is some other type.
        switch (kind) {
            case 3 : {
                xl listener = (xl) payload;
                ((d61) value).c0(listener);
                return;
            }
            default : {
                t52 result = (t52) value;
                return;
            }
        }
    }

    @Override
    public void r(Throwable error) {
        // Only kind 0 reacts. It reports the error with the web view init call site and records
        // the failure on the SignalGenerator in payload under "sgf"/"sgf_reason" with the error
        // message. Other kinds ignore the error.
        switch (kind) {
            case 0 : {
                r70 services = u6.q_2.B.g;
                q30.d(services.e, services.f).a(error, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
                SignalGenerator.reportFailure((SignalGenerator) payload, "sgf", "sgf_reason", error.getMessage());
                g1_2.i(Log.ERROR);
                return;
            }
            default : {
                return;
            }
        }
    }

    public static SignalSettings parseHevcConfig(l6.l_2 data) throws l0_2 {
        try {
            // The 21 bytes of fixed header fields before the length-size byte of an HEVC decoder
            // configuration record are skipped.
            data.C(21);
            // The low two bits hold the NAL length field size minus one.
            int lengthField = data.q() & 3;
            int arrayCount = data.q();
            int start = data.b_4;
            // First pass sizes the buffer, second copies each unit behind a start code.
            int total = 0;
            // The first pass only sums sizes. For example, one array with units of 10 and 20 bytes
            // needs 10 + 4 + 20 + 4 = 38 bytes, since each unit gets a 4-byte start code.
            for (int i = 0; i < arrayCount; i++) {
                data.C(1);
                int unitCount = data.v();
                for (int j = 0; j < unitCount; j++) {
                    int unitLength = data.v();
                    total += unitLength + 4;
                    data.C(unitLength);
                }
            }
            // Rewinds to the first array so the second pass rereads the same counts and lengths.
            data.B(start);
            byte[] buffer = new byte[total];
            int offset = 0;
            for (int i = 0; i < arrayCount; i++) {
                data.C(1);
                int unitCount = data.v();
                for (int j = 0; j < unitCount; j++) {
                    int unitLength = data.v();
                    byte[] prefix = com.google.android.exoplayer2.util.NalUnitUtil.NAL_START_CODE;
                    System.arraycopy(prefix, 0, buffer, offset, prefix.length);
                    offset += prefix.length;
                    System.arraycopy(data.a, data.b_4, buffer, offset, unitLength);
                    offset += unitLength;
                    data.C(unitLength);
                }
            }
            List initData;
            if (total == 0) {
                initData = null;
            } else {
                initData = Collections.singletonList(buffer);
            }
            // kind becomes the length field size in bytes (1 to 4), and payload is null when no
            // units were found.
            return new SignalSettings(initData, lengthField + 1);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Truncated input shows up as an array index error during either pass and is rethrown
            // as l0_2.
            throw new l0_2("Error parsing HEVC config", e);
        }
    }

    /**
     * Builds a request from the p91 in payload: its ad unit id comes from request.e.d and its
     * request info carries request.a, or "UNKNOWN" when flag P4 is on.
     */
    @Override
    public mq1 zza_4() {
        String str;
        p91 request = (p91) this.payload;
        str = request.a;
        sq<Boolean> flag = xq.P4;
        en config = en.d;
        if (config.c.a(flag).booleanValue()) {
            str = "UNKNOWN";
        }
        oy builder = request.f.t();
        n4_2 paramsBuilder = new n4_2();
        paramsBuilder.u = request.d;
        he1 adUnitBuilder = new he1();
        adUnitBuilder.c = "adUnitId";
        adUnitBuilder.a = request.e.d;
        adUnitBuilder.b = new im();
        paramsBuilder.v = adUnitBuilder.a();
        builder.w = new dl0(paramsBuilder);
        l51 requestInfo = new l51();
        requestInfo.v = str;
        RequestInfoModule module = new RequestInfoModule(requestInfo);
        builder.x = module;
        bq1 future = bq1.r(builder.a().a());
        sq timeoutFlag = xq.Q4;
        // The built future is passed to l0 with the Q4 flag value as milliseconds and request.c.
        // Then it goes to j0 with m91.a, and to c0 with n91.a for any Exception, both of these on
        // request.b.
        return x1_2.c0(x1_2.j0(x1_2.l0(future, (Long) config.c.a(timeoutFlag), TimeUnit.MILLISECONDS, request.c), m91.a, request.b), Exception.class, n91.a, request.b);
    }
}
