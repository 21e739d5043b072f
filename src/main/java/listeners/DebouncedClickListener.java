package listeners;

import android.view.View;

/** Passes a click on only when more than interval ms have passed since the last one passed. */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private final long interval;
    private long lastClick;

    public DebouncedClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClick > interval) {
            lastClick = now;
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
