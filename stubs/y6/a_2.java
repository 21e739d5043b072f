// Stand-in for the ads SDK's mediation adapter (only its class is read).
package y6;

public class a_2 {
}
