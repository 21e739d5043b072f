// Stand-in for the ads SDK's mediation ad-load callback: the failure half.
package y6;

public interface e_2 {
    void e(o6.a_2 error);
}
