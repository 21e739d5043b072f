package app.signal;

import v7.l51;

/** Supplies the request info to a signal component. */
public final class RequestInfoModule {
    public final l51 requestInfo;

    public RequestInfoModule(l51 requestInfo) {
        this.requestInfo = requestInfo;
    }
}
