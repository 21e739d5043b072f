package tasks;

// The outcome of a task: a result, or the error it failed with.
public class PendingResult {
    Object result;
    Exception error;
    boolean complete;

    public boolean isSuccessful() {
        return complete && error == null;
    }

    public Object getResult() {
        return result;
    }

    public Exception getError() {
        return error;
    }
}
