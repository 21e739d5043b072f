// Stand-in for an ads SDK result type.
package v7;

public interface t52 {
}
