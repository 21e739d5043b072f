// Stand-in for the ads SDK's AdListener: c(error) load failed, e() ad loaded.
package o6;

public class c_2 {
    public void c(k_2 error) { }

    public void e() { }
}
