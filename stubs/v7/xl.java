// Stand-in for an ads SDK listener type.
package v7;

public interface xl {
}
