// Stand-in for Firebase components' Deferred<T>: a value whose provider may arrive later.
package db;

public interface a_2<T> {
    // Called with the provider once it is available.
    interface a_3 {
        void b(b_2 provider);
    }
}
