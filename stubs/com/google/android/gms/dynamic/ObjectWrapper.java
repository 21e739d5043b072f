// Stand-in for the ads SDK's ObjectWrapper: wraps one value to hand across the SDK boundary.
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {
    public final T a;

    public ObjectWrapper(T value) {
        a = value;
    }
}
