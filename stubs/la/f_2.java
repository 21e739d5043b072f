// Stand-in for Crashlytics' FileStore: a root folder with three report folders, and file listing.
package la;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class f_2 {
    public final File c;
    public final File d;
    public final File e;

    public f_2(File root) {
        c = folder(root, "reports");
        d = folder(root, "priority-reports");
        e = folder(root, "native-reports");
    }

    /**
     * A plain file already at this path stays; Crashlytics' FileStore deletes it and makes the
     * folder instead.
     */
    private static File folder(File root, String name) {
        File dir = new File(root, name);
        dir.mkdirs();
        return dir;
    }

    public static List<File> e(File dir, FilenameFilter filter) {
        File[] files = dir.listFiles(filter);
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }

    public static List<File> a(List<File> first, List<File> second, List<File> third) {
        List<File> all = new ArrayList<>(first);
        all.addAll(second);
        all.addAll(third);
        return all;
    }
}
