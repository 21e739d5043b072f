/*
 * Callback that is given a finished PendingResult and may return a value.
 */
package tasks;

public interface TaskCallback {
    Object onComplete(PendingResult task);
}
