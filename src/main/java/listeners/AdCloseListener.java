/*
 * Callback with a single no-argument onClosed notification.
 */
package listeners;

public interface AdCloseListener {
    void onClosed();
}
