// Stand-in for the ads SDK's task-failure hook.
package v7;

public interface l80 {
    void zza_2();
}
