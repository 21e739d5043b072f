/*
 * Per-folder row holding the name, bucket id and video count as text.
 */
package media;

public class FolderItem {
    public String name;
    public String videoCount;
    public String bucketId;
}
