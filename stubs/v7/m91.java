// Stand-in for the ads SDK's signal transform: passes the value on.
package v7;

import java.util.function.Function;

public final class m91 {
    public static final Function<Object, Object> a = value -> value;
}
