// Stand-in for the Mobile Ads SDK's feature flag: a default value.
package v7;

public final class sq<T> {
    final T value;

    public sq(T value) {
        this.value = value;
    }
}
