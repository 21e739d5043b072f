// Stand-in for the ads SDK's registry of active ad sessions (unset: no sessions).
package v7;

import java.util.ArrayList;
import java.util.Collection;

public final class xh1 {
    public static xh1 c;
    public final ArrayList<ph1> sessions = new ArrayList<>();

    public Collection<ph1> a() {
        return sessions;
    }
}
