// Stand-in for the ads SDK's signal request: request string, executors, ad request, ad unit and component source.
package v7;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class p91 {
    public String a;
    public Executor b;
    public ScheduledExecutorService c;
    public Object d;
    public AdUnit e;
    public Components f;

    public static class AdUnit {
        public Object d;
    }

    public static class Components {
        public oy t() {
            return new oy();
        }
    }
}
