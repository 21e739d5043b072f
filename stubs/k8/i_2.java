// Stand-in for a finished Play Services Task: a result, or the exception it failed with.
package k8;

public final class i_2 {
    private final Object result;
    private final Exception exception;

    public i_2(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean n() {
        return exception == null;
    }

    public Object j() {
        return result;
    }

    public Exception i() {
        return exception;
    }
}
