package tasks;

// A task whose outcome is set from outside.
public final class ResultSource extends PendingResult {
    public void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    public void setError(Exception error) {
        this.error = error;
        complete = true;
    }
}
