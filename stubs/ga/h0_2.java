// Stand-in for Crashlytics' report uploader side that owns the report file store.
package ga;

public final class h0_2 {
    public final la.f_2 b;

    public h0_2(la.f_2 fileStore) {
        this.b = fileStore;
    }
}
