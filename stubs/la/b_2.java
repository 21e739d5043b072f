// Stand-in for Crashlytics' file filter: names that start with a session id.
package la;

import java.io.File;
import java.io.FilenameFilter;

public final class b_2 implements FilenameFilter {
    private final String id;

    public b_2(String id) {
        this.id = id;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(id);
    }
}
