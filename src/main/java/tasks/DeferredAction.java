package tasks;

import app.mapview.MyLocationMapFragment;

/** A step run later for its target, picked by kind. */
public final class DeferredAction implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                // The map has drawn with its new padding: update the zoom level and focus square.
                ((MyLocationMapFragment) target).onPaddingChanged();
                break;
            default:
                if (target instanceof Runnable) {
                    ((Runnable) target).run();
                }
                break;
        }
    }
}
