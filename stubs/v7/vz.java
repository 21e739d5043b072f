// Stand-in for the Mobile Ads SDK's mediation adapter creator (nothing to create here).
package v7;

public final class vz {
}
