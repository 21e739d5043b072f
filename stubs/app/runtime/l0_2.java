// Stand-in for the video player library's parser exception (checked).
package app.runtime;

public class l0_2 extends Exception {
    public l0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
