// Stand-in for the ads SDK's FullScreenContentCallback: a() dismissed, c(error) failed to show, e() shown.
package o6;

public class d_2 {
    public void a() { }

    public void c(a_2 error) { }

    public void e() { }
}
