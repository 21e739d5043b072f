// Stand-in for the ads SDK's adapter wrapper that keeps the loaded ad (field C).
package v7;

public class r00 extends r9_2 {
    public y6.m_2 C;
}
