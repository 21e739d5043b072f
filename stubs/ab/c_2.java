// Stand-in for a Firebase component type (parameter type only).
package ab;

public class c_2 {
}
