/*
 * Serializable record of a binned file's path and names.
 */
package media;

import java.io.Serializable;

public class RecycleBinItem implements Serializable {
    public String path;
    public String name;
    public String fileName;
}
