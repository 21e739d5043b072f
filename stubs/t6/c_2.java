// Stand-in for the Mobile Ads SDK's initialization-complete listener.
package t6;

public interface c_2 {
    void a(b_2 status);
}
