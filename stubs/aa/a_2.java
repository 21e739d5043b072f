// Stand-in for a Firebase component type (type argument only).
package aa;

public class a_2 {
}
