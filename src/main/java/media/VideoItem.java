/*
 * Serializable video row that holds every value as a string; several fields are parallel names for
 * one value.
 */
package media;

import java.io.Serializable;

public class VideoItem implements Serializable {
    public String id;
    public String title;
    public String displayName;
    public String name;
    public String fileName;
    public String path;
    public String uri;
    public String location;
    public String duration;
    public String length;
    public String resolution;
    public String date;
    public String size;
}
