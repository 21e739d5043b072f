// Stand-in for the ads SDK's ad params module.
package v7;

public class dl0 {
    public final n4_2 params;

    public dl0(n4_2 params) {
        this.params = params;
    }
}
