// Stand-in for Firebase components' Provider<T>.
package db;

public interface b_2<T> {
    T get();
}
