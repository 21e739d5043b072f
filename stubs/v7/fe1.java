// Stand-in for an ads SDK event type.
package v7;

public interface fe1 {
}
