package screens;

import app.reactive.DisposableBag;
import app.tasks.ComponentHolder;
import presenter.BasePresenter;

/**
 * A menu-like screen (the profile menu): the subclass fills its dependencies, then builds its menu
 * when events start and shows it with show; clear leaves the screen. Subscriptions go to
 * subscriptions, which is the presenter's disposables.
 */
public abstract class BaseScreen extends BasePresenter {
    /** The screen's component holder; set before injectDependencies runs (inside the constructor). */
    public ComponentHolder componentHolder;
    public final DisposableBag subscriptions = disposables;

    public BaseScreen(ComponentHolder componentHolder) {
        super(componentHolder);
    }

    @Override
    public void setupViews() {
        componentHolder = context;
        super.setupViews();
    }

    /** Builds the menu and shows it; subclasses call this first. */
    public void buildMenu() {
    }

    /** Shows the built menu (its toolbar and sections). */
    public final void show(Object config) {
        render(config);
    }

    /** Leaves the screen without a result. */
    public final void clear() {
        goBack();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        buildMenu();
    }
}
