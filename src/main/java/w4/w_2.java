/*
 * A Runnable that carries two objects and an int that picks which deferred action to run. Kind 0
 * delivers a player message to an internal player and rethrows any delivery failure as a
 * RuntimeException. Kind 1 hands decoder counters to the target reached through the source. Any
 * other kind adds a provider to a lazily resolved set. Both objects are cast according to the
 * kind, so the constructor arguments must match the kind passed.
 */
package w4;

import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.firebase.components.LazySet;

import java.util.Objects;
import java.util.Set;

// Runs one of three deferred actions, selected by kind.
public final class w_2 implements Runnable {
    /**
     * Only 0 and 1 have their own cases; every other value, including negatives, falls to the
     * set-adding branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public w_2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    ExoPlayerImplInternal receiver = (ExoPlayerImplInternal) first;
                    PlayerMessage message = (PlayerMessage) second;
                    Objects.requireNonNull(receiver);
                    try {
                        receiver.c(message);
                        return;
                    } catch (m_2 e) {
                        // The failure is logged and then wrapped in an unchecked exception,
                        // because run() can't throw checked ones; the error still propagates to
                        // the thread.
                        u7.b_2.a("Unexpected error delivering message on external thread.", e);
                        throw new RuntimeException(e);
                    }
                }
            case 1:
                {
                    y4.o_2.a_2 source = (y4.o_2.a_2) first;
                    DecoderCounters payload = (DecoderCounters) second;
                    Objects.requireNonNull(source);
                    // Empty block only acquires and releases the payload's lock.
                    synchronized (payload) {}
                    y4.o_2 target = source.b;
                    // The counters are passed after the lock has been taken and released, not
                    // while it is held.
                    target.K(payload);
                    return;
                }
            default:
                {
                    LazySet holder = (LazySet) first;
                    db.b_2 provider = (db.b_2) second;
                    Object element = provider;
                    // Stores the provider itself until the resolved set exists, then its value.
                    synchronized (holder) {
                        Set destination;
                        if (holder.b == null) {
                            destination = holder.a;
                        } else {
                            destination = holder.b;
                            // get() runs inside the holder's lock, so the provider's value is
                            // computed while other adders wait.
                            element = provider.get();
                        }
                        destination.add(element);
                    }
                    return;
                }
        }
    }
}
