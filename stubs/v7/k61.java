// Stand-in for an ads SDK marker interface.
package v7;

public interface k61 {
}
