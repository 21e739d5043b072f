// Stand-in for the ads SDK's time source.
package v7;

public interface ud2 {
    long b(long time);
}
