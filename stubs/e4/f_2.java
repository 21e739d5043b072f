// Stand-in for a library marker interface (no methods).
package e4;

public interface f_2 {
}
