// Stand-in for Firebase components' LazySet: providers (a) until the resolved set (b) exists.
package com.google.firebase.components;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySet {
    public final Set a = ConcurrentHashMap.newKeySet();
    public volatile Set b;
}
