// Stand-in for Crashlytics' deferred proxy: holds the native component once its provider has it.
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

import da.a_2;

public final class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
