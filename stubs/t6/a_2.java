// Stand-in for the Mobile Ads SDK's adapter status (description and latency).
package t6;

public interface a_2 {
    String a();

    int b();
}
