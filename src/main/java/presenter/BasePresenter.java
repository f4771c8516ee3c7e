package presenter;

import java.util.function.Consumer;

import app.action.ActionEvent;
import app.controller.ActivityBaseController;
import app.core3.FlowScreen;
import app.reactive.DisposableBag;
import app.tasks.ComponentHolder;
import core.Settings;
import session.MeasurementSession;

/**
 * A screen controller whose subclass fills its dependencies once, draws a toolbar when events
 * start, and handles the screen's action events. Subscriptions go to disposables.
 */
public abstract class BasePresenter extends ActivityBaseController {
    public final DisposableBag disposables = new DisposableBag(1);
    public Settings settingsStore;
    // The last state handed to render.
    public Object renderedState;

    public BasePresenter(ComponentHolder componentHolder) {
        super(componentHolder);
    }

    /** Fills the subclass's fields from the component graph. */
    public abstract void injectDependencies();

    /** Draws the toolbar; subclasses add their own state after calling this. */
    public void setupToolbar() {
    }

    /** One action of the screen's view. */
    public void onEvent(ActionEvent event) {
    }

    /** Hands the state to the bound view (when it takes states, or is a list page), now or once one is bound. */
    public final void render(Object state) {
        renderedState = state;
        withController(view -> {
            if (view instanceof Consumer) {
                ((Consumer) view).accept(state);
            }
            new app.listpage.ListPageAction(view, 0).accept(state);
        });
    }

    /** Leaves the screen without a result. */
    public final void goBack() {
        cancel();
    }

    @Override
    public void setupViews() {
        injectDependencies();
    }

    // A plain session: the screen's view is drawn through render.
    @Override
    public MeasurementSession createController() {
        return new FlowScreen(createActor(), 9);
    }

    @Override
    public void subscribeToEvents() {
        super.subscribeToEvents();
        setupToolbar();
    }
}
