// Stand-in for Firebase encoders' ObjectEncoder.
package ua;

public interface e_2<T> {
    void a(T value, f_2 context) throws c_2;
}
