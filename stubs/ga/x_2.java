// Stand-in for a Crashlytics report: b() is its session id.
package ga;

public final class x_2 {
    private final String sessionId;

    public x_2(String sessionId) {
        this.sessionId = sessionId;
    }

    public String b() {
        return sessionId;
    }
}
