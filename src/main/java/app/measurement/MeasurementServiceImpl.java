/*
 * Implements b5_2 by forwarding each call to a g2_2 delegate in one of three ways. a, T, U, W and
 * b call the delegate directly on the caller's thread. S, Q, R and V wrap their arguments in a
 * task and hand it to the delegate's executor field a without reading any result. f, h, i and o
 * submit a task together with a fresh o0_2 holder and return what n0 gives back from that holder.
 */
package app.measurement;

import android.os.Bundle;

import c8.d1_2;
import c8.e1_2;
import c8.g2_2;
import c8.j1_2;
import c8.k1_2;
import c8.m1_2;
import c8.n1_2;
import c8.o0_2;
import c8.p1_2;
import c8.q1;

import g8.b5_2;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MeasurementServiceImpl implements b5_2 {
    public final g2_2 delegate;

    public MeasurementServiceImpl(g2_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long a() {
        return this.delegate.d();
    }

    @Override
    public final void S(String originValue, String className, Bundle bundle) {
        g2_2 bridge = this.delegate;
        // Throws NullPointerException at once if the constructor was given a null delegate, before
        // any task is built.
        Objects.requireNonNull(bridge);
        e1_2 task = new e1_2(bridge, originValue, className, bundle);
        bridge.a.execute(task);
    }

    @Override
    public final void Q(String name) {
        g2_2 bridge = this.delegate;
        Objects.requireNonNull(bridge);
        j1_2 task = new j1_2(bridge, name);
        bridge.a.execute(task);
    }

    @Override
    public final void R(String originValue) {
        g2_2 bridge = this.delegate;
        Objects.requireNonNull(bridge);
        k1_2 task = new k1_2(bridge, originValue);
        bridge.a.execute(task);
    }

    @Override
    public final List<Bundle> T(String origin, String prefix) {
        return this.delegate.g(origin, prefix);
    }

    @Override
    public final Map<String, Object> U(String origin, String prefix, boolean includeInternal) {
        return this.delegate.h(origin, prefix, includeInternal);
    }

    @Override
    public final void V(Bundle params) {
        g2_2 bridge = this.delegate;
        Objects.requireNonNull(bridge);
        d1_2 task = new d1_2(bridge, params);
        bridge.a.execute(task);
    }

    @Override
    public final void W(String originValue, String className, Bundle params) {
        // S takes the same argument types, but W runs on the calling thread instead of going
        // through the executor.
        this.delegate.b(originValue, className, params, true, true, null);
    }

    @Override
    public final int b(String name) {
        return this.delegate.c(name);
    }

    @Override
    public final String f() {
        g2_2 bridge = this.delegate;
        Objects.requireNonNull(bridge);
        // Each call gets its own holder, so concurrent getter calls do not share a result object.
        o0_2 result = new o0_2();
        n1_2 task = new n1_2(bridge, result);
        bridge.a.execute(task);
        // f passes 50 to n0, while h, i and o pass 500.
        return result.n0(50L);
    }

    @Override
    public final String h() {
        g2_2 bridge = this.delegate;
        Objects.requireNonNull(bridge);
        o0_2 result = new o0_2();
        q1 task = new q1(bridge, result);
        bridge.a.execute(task);
        return result.n0(500L);
    }

    @Override
    public final String i() {
        g2_2 bridge = this.delegate;
        Objects.requireNonNull(bridge);
        o0_2 result = new o0_2();
        p1_2 task = new p1_2(bridge, result);
        bridge.a.execute(task);
        return result.n0(500L);
    }

    @Override
    public final String o() {
        g2_2 bridge = this.delegate;
        Objects.requireNonNull(bridge);
        o0_2 result = new o0_2();
        m1_2 task = new m1_2(bridge, result);
        bridge.a.execute(task);
        return result.n0(500L);
    }
}
