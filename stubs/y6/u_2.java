// Stand-in for a mediation ad loaded by an adapter.
package y6;

public class u_2 {
}
