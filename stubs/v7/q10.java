// Stand-in for the ads SDK's adapter wrapper that keeps the loaded ad (field x).
package v7;

public class q10 extends r9_2 {
    public y6.u_2 x;
}
