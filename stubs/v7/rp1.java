// Stand-in for the ads SDK's signal source: gives a future signal.
package v7;

public interface rp1 {
    mq1 zza_4();
}
