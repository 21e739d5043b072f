// Stand-in for the ads SDK's rolling-hash helpers: window hash, window text, keeping the
// largest hashes, and the base's power, all modulo 1073807359.
package i9;

import java.util.PriorityQueue;

import v7.rh;
import v7.uh;

public final class e_2 {
    private static final long MOD = 1073807359L;
    private static final long BASE = 16785407L;

    public static long S(String[] words, int start, int len) {
        long hash = 0;
        for (int i = start; i < start + len; i++) {
            hash = (hash * BASE % MOD + (rh.a(words[i]) + 2147483647L) % MOD) % MOD;
        }
        return hash;
    }

    public static String L(String[] words, int start, int len) {
        return String.join(" ", java.util.Arrays.copyOfRange(words, start, start + len));
    }

    /** Adds the window unless its hash is there already, then drops the smallest beyond limit. */
    public static void P(int limit, long hash, String text, int length, PriorityQueue queue) {
        for (Object entry : queue) {
            if (((uh) entry).a == hash) return;
        }
        queue.add(new uh(hash, text, length));
        if (queue.size() > limit) queue.poll();
    }

    public static long F(long base, int exp) {
        long power = 1;
        for (int i = 0; i < exp; i++) power = power * base % MOD;
        return power;
    }
}
