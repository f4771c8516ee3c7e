package app.presenter;

import app.controller.ActivityBaseController;
import app.core3.FlowScreen;
import app.dispatch5.SystemChangeType;
import app.event.ActionEvent;
import app.tasks.ComponentHolder;
import session.MeasurementSession;

/**
 * A screen controller whose subclass fills its dependencies once (initDependencies), handles the
 * view's action events and redraws on system changes such as the locale. Its subscriptions go to
 * disposables.
 */
public abstract class BasePresenter extends ActivityBaseController {
    public final app.reactive.DisposableBag disposables = new app.reactive.DisposableBag(1);
    // Set by the subclass from its component.
    public Object analytics;
    // The view the screen's actions act on; null until the subclass sets it.
    public Object hostView;

    public BasePresenter(ComponentHolder componentHolder) {
        super(componentHolder);
    }

    /** Fills the subclass's fields from the component graph. */
    public abstract void initDependencies();

    /** A system change (locale, theme ...) the screen may redraw for. */
    public void onLocaleChanged(SystemChangeType event) {
    }

    /** One action event of the screen's view. */
    public void handleEvent(ActionEvent event) {
    }

    @Override
    public void setupViews() {
        initDependencies();
    }

    // A plain session without a view model of its own.
    @Override
    public MeasurementSession createController() {
        return new FlowScreen(createActor(), 9);
    }
}
