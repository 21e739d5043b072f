// Stand-in for the ads SDK's holder of the current ad overlay controller.
package v7;

public class a61 {
    public th0 A;
}
