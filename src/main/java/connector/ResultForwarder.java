package connector;

import analytics.ResultListener;

// Hands results on to the listener it was given.
public final class ResultForwarder {
    public final ResultListener listener;

    public ResultForwarder(ResultListener listener) {
        this.listener = listener;
    }
}
