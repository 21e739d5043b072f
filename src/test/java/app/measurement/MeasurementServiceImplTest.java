/*
 * Checks that MeasurementServiceImpl passes each call on to the g2_2 it wraps and hands back the
 * delegate's own answers. Delegate answers with fixed values and logs every call as a string in
 * calls, so the order and arguments of the forwarded calls can be compared as one list. Its
 * executor a records each task and runs it at once. As a result, work the service posts is done
 * before the next assertion.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import c8.g2_2;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceImplTest {
    static final class Delegate extends g2_2 {
        final List<Bundle> list = new ArrayList<>();
        final Map<String, Object> map = Map.of("k", 1);
        final List<Object> calls = new ArrayList<>();
        final List<Runnable> tasks = new ArrayList<>();

        Delegate() {
            a = task -> { tasks.add(task); task.run(); };
        }
        @Override public long d() { return 77L; }
        @Override public List<Bundle> g(String origin, String prefix) { calls.add("g " + origin + " " + prefix); return list; }
        @Override public Map<String, Object> h(String origin, String prefix, boolean internal) { calls.add("h " + internal); return map; }
        @Override public int c(String origin) { calls.add("c " + origin); return 9; }
        @Override public void b(String origin, String name, Bundle params, boolean x, boolean y, Long time) {
            calls.add("b " + origin + " " + name + " " + params + " " + x + " " + y + " " + time);
        }
    }

    @Test
    public void forwardsEachCallAndReturnsTheDelegatesAnswers() {
        Delegate delegate = new Delegate();
        MeasurementServiceImpl service = new MeasurementServiceImpl(delegate);
        Bundle params = new Bundle();
        assertEquals(77L, service.a());
        assertSame(delegate.list, service.T("app", "p"));
        assertSame(delegate.map, service.U("app", "p", true));
        assertEquals(9, service.b("app"));
        service.W("app", "ev", params);
        // W is expected to reach b with both flags true and a null time, after the three lookups
        // and in call order.
        assertEquals(List.of("g app p", "h true", "c app", "b app ev " + params + " true true null"), delegate.calls);

        Bundle property = new Bundle();
        property.putString("name", "level");
        service.V(property);
        assertEquals("level", delegate.conditionalProperties.get(0).getString("name"));
        // S, given the name that V stored, is expected to remove that property from
        // conditionalProperties.
        service.S("level", "clear_level", null);
        assertEquals(0, delegate.conditionalProperties.size());
        service.Q("unit");
        assertEquals(true, delegate.exposures.containsKey("unit"));
        service.R("unit");
        assertEquals(false, delegate.exposures.containsKey("unit"));
        // Four tasks in all have gone through the executor by now, counted from construction.
        assertEquals(4, delegate.tasks.size());

        // These fields are set on the delegate directly; the four getters are expected to return
        // them unchanged and in this order.
        delegate.appInstanceId = "iid";
        delegate.gmpAppId = "gmp";
        delegate.screenName = "home";
        delegate.screenClass = "Main";
        assertEquals(List.of("iid", "gmp", "home", "Main"), List.of(service.f(), service.h(), service.i(), service.o()));
    }
}
