package actions;

/**
 * A completion action; kind names what it does with its target.
 * Kind 26: the step's first data has loaded, so the step presenter hides its progress and proceeds.
 */
public final class KindAction implements io.reactivex.rxjava3.functions.Action, Runnable {
    public final Object target;
    public final int kind;

    public KindAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 26) {
            presenter.StepPresenter presenter = (presenter.StepPresenter) ((app.holder3.Delegate) target).target;
            presenter.setState(app.session2.StateKey.SHOW_PROGRESS, false);
            presenter.proceed();
        } else if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
