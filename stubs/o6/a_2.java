// Stand-in for the ads SDK's AdError: code a, message b, domain c.
package o6;

public class a_2 {
    public final int a;
    public final String b;
    public final String c;

    public a_2(int code, String message, String domain) {
        a = code;
        b = message;
        c = domain;
    }

    // The error in the form handed on to mediation listeners.
    public a_2 a() {
        return this;
    }

    @Override
    public String toString() {
        return "Code: " + a + " Message: " + b + " Domain: " + c;
    }
}
