// Stand-in for Firebase components' LazySet: providers (a) until the resolved set (b) exists.
package ba;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class q_2 {
    public final Set a = ConcurrentHashMap.newKeySet();
    public volatile Set b;
}
