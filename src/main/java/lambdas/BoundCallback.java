package lambdas;

import app.pickup2.WaypointEditPresenter;
import models.CombinedEditModel;

/**
 * Run when a waypoint edit step has its destination, by kind: 27 the waypoint screen goes on
 * (WaypointEditPresenter.showLoading, which obeys the screen's lock); 28 a combined step hands the
 * finish on to its own destination callback.
 */
public final class BoundCallback implements Runnable {
    public final Object target;
    public final int kind;

    public BoundCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 27:
                ((WaypointEditPresenter) target).showLoading();
                break;
            case 28: {
                Object next = ((CombinedEditModel) target).onDestination;
                if (next instanceof Runnable) {
                    ((Runnable) next).run();
                }
                break;
            }
            default:
                break;
        }
    }
}
