// Stand-in for the ads SDK's view visitor (marker).
package v7;

public interface ci1 {
}
