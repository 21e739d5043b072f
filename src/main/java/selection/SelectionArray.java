package selection;

// The track selections, one per renderer.
public final class SelectionArray {
    public final Object[] selections;

    public SelectionArray(Object... selections) {
        this.selections = selections;
    }
}
