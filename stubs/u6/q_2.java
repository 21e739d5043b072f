// Stand-in for the ads SDK's service locator: the shared service holder g.
package u6;

public final class q_2 {
    public static final q_2 B = new q_2();
    public final v7.r70 g = new v7.r70();
}
