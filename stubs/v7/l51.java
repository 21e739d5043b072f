// Stand-in for the ads SDK's request info: the request string.
package v7;

public class l51 {
    public String v;
}
