// Stand-in for the ads SDK's ad params builder: ad request and ad unit.
package v7;

public class n4_2 {
    public Object u;
    public Object v;
}
