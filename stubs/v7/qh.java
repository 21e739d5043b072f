// Stand-in for the ads SDK's fingerprint entry order: by hash.
package v7;

import java.util.Comparator;

public final class qh implements Comparator<uh> {
    @Override
    public int compare(uh x, uh y) {
        return Long.compare(x.a, y.a);
    }
}
