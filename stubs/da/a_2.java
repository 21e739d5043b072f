// Stand-in for Crashlytics' native component (reached through a provider): takes a session id.
package da;

public interface a_2 {
    void a(String sessionId);
}
