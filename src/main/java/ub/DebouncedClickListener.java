package ub;

import android.view.View;

/** The back buttons' form of listeners.DebouncedClickListener: a debounced click calls onBackClick. */
public abstract class DebouncedClickListener extends listeners.DebouncedClickListener {
    public DebouncedClickListener(long debounceTimeMs) {
        super(debounceTimeMs);
    }

    public abstract void onBackClick(View view);

    @Override
    public void onDebouncedClick(View view) {
        onBackClick(view);
    }
}
