// Stand-in for the ads SDK's event consumer.
package v7;

public interface mn0<T> {
    void h(T value);
}
