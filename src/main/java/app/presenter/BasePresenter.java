package app.presenter;

import app.controller.ActivityBaseController;
import app.core3.FlowScreen;
import app.dispatch5.SystemChangeType;
import app.action.ActionEvent;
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
    // What the screen's actions open child screens through (its child-screen factory, set in the constructor).
    public Object hostView;

    /** The screen's texts and formatters (the controller's order context), as the screens read them. */
    public final app.context.OrderContext strings = orderContext;
    /** The screen's latest state for its view, and each new one as it is emitted. */
    public Object currentState;
    public final app.streams.Stream2 states = new app.streams.Stream2();

    public BasePresenter(ComponentHolder componentHolder) {
        super(componentHolder);
        // The screen's child-screen factory: what a BaseHost built over hostView opens screens with.
        hostView = childController;
    }

    /** Hands the screen's new state to its view (a list page shows it), now or once one is bound. */
    public void emit(Object state) {
        currentState = state;
        states.onNext(state);
        withController(view -> new app.listpage.ListPageAction(view, 0).accept(state));
    }

    /** The screen's state as it stands when a load starts: the latest one handed to the view. */
    public Object loadingState() {
        return currentState;
    }

    /** Closes the screen. */
    public void dismiss() {
        finish2();
    }

    /** Fills the subclass's fields from the component graph. */
    public abstract void initDependencies();

    /** A system change (locale, theme ...) the screen may redraw for. */
    public void onLocaleChanged(SystemChangeType event) {
    }

    /** One action event of the screen's view (a list page's row sends EnumValue of its tag, its back button EmptyValue). */
    public void handleEvent(ActionEvent event) {
    }

    // The view's actions reach the screen as EventHandler.onAction.
    @Override
    public void onAction(ActionEvent event) {
        handleEvent(event);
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
