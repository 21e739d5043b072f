// Stand-in for Firebase encoders' EncodingException.
package ua;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
