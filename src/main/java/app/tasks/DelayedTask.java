package app.tasks;

/**
 * A task posted to a handler to run later; kind names what it does with its target.
 * Kind 7: the trip screen, some time after the transferring stage starts, recomputes its tips.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7 && target instanceof app.trip.model.RideScreenPresenter) {
            app.trip.model.RideScreenPresenter presenter = (app.trip.model.RideScreenPresenter) target;
            presenter.updateTips();
            presenter.updateTipSummaryVisibility();
        } else if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
