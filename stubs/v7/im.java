// Stand-in for the ads SDK's empty ad size spec.
package v7;

public class im {
}
