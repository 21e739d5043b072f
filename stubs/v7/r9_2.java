// Stand-in for the ads SDK's mediation adapter wrapper (base of r00 and q10).
package v7;

public class r9_2 {
}
