package app.base;

import app.controller.ActivityBaseController;
import app.core3.FlowScreen;
import app.tasks.ComponentHolder;
import session.MeasurementSession;

/**
 * A screen controller whose subclass injects its fields once, subscribes in onAttach and handles
 * the view's actions in onAction. disposables is the controller's own subscription set.
 */
public abstract class BasePresenter extends ActivityBaseController {
    public final a60.d_2 disposables = subscriptions;
    // Set by inject from the screen's component.
    public app.lifecycle.ScreenLifecycle lifecycle;

    public BasePresenter(ComponentHolder componentHolder) {
        super(componentHolder);
    }

    /** The version of an app update, once the screen learns of one (this build offers none). */
    public final v60.n_2 versionSubject = new v60.n_2();

    /** The screen's view controller: this presenter, with its update version. */
    public final BasePresenter getViewController() {
        return this;
    }

    /** Fills the subclass's fields from its component. */
    public abstract void inject();

    /** Starts the screen's subscriptions. */
    public void onAttach() {
    }

    /** One action of the screen's view (a list page's row sends EnumValue of its tag, its back button EmptyValue). */
    @Override
    public void onAction(app.action.ActionEvent action) {
    }

    /** Leaves the screen. */
    public final void close() {
        finish2();
    }

    // The latest view model handed to render; the screen's view observes it.
    public final subjects.ValueSubject viewModels = subjects.ValueSubject.create();

    /** Hands a view model (for example a menu's ConfigValue) to the screen's view (a list page shows it). */
    public void render(Object viewModel) {
        viewModels.onNext(viewModel);
        withController(view -> new app.listpage.ListPageAction(view, 0).accept(viewModel));
    }

    @Override
    public void setupViews() {
        inject();
    }

    // A plain session without a view model of its own.
    @Override
    public MeasurementSession createController() {
        return new FlowScreen(createActor(), 9);
    }

    @Override
    public void subscribeToEvents() {
        super.subscribeToEvents();
        onAttach();
    }
}
