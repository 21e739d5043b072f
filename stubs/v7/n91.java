// Stand-in for the ads SDK's signal fallback: a failed signal becomes none.
package v7;

import java.util.function.Function;

public final class n91 {
    public static final Function<Object, Object> a = error -> null;
}
