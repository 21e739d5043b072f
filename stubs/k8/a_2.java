// Stand-in for Play Services' task Continuation.
package k8;

public interface a_2 {
    Object i(i_2 task);
}
