// Stand-in for a Firebase component type (type argument only).
package z9;

public class a_2 {
}
