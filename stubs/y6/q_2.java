// Stand-in for the ads SDK's mediation listener (constructor parameter only).
package y6;

public class q_2 {
}
