// Stand-in for the ads SDK's ad unit builder.
package v7;

public class he1 {
    public String c;
    public Object a;
    public im b;

    public he1 a() {
        return this;
    }
}
