// Stand-in for the video player library's media format: its sample MIME type.
package w4;

public class a0_2 {
    public String sampleMimeType;
}
