// Stand-in for the ads SDK's ObjectWrapper: wraps one value to hand across the SDK boundary.
package t7;

public class b_2<T> {
    public final T a;

    public b_2(T value) {
        a = value;
    }
}
