package navigator;

import app.callbacks.BaseHost;
import app.transition.TransitionType;
import app.ui.events.ScreenEventSource;
import reactive.Completable;
import routing.ResultRouter;

/**
 * The main screen's navigator: opens child screens through the router, and launches activities
 * through the app's screen navigator. Its host form is the app's TransitionHost, whose router opens child
 * screens through the host's factory.
 */
public class MainNavigator extends BaseHost implements ScreenEventSource {
    public final ResultRouter router;
    public final ScreenEventSource screens;

    public MainNavigator(ResultRouter router, ScreenEventSource screens) {
        super(0);
        this.router = router;
        this.screens = screens;
    }

    /** The host form (TransitionHost): child-screen factory, component holder and the app's navigator. */
    public MainNavigator(Object factory, Object holder, ScreenEventSource screens) {
        super(factory, holder, screens);
        this.router = new ResultRouter((navigation.ObservableFactory) factory);
        this.screens = screens;
    }

    /** Opens the child screen that route makes and completes when it closes; its result is not used. */
    public Completable navigate(Object parent, Object route, Object launcher) {
        if (router == null) {
            return request(parent, route, launcher);
        }
        return Completable.create(handle -> handle.setDisposable(
                router.navigateForResult(parent, route, launcher)
                        .subscribe(value -> { }, handle::onError, handle::onComplete)));
    }

    @Override
    public void launchActivity(Class activityClass, int controllerId, TransitionType transition) {
        screens.launchActivity(activityClass, controllerId, transition);
    }

    @Override
    public void openAddCreditCard(int requestCode, TransitionType enterAnim) {
        screens.openAddCreditCard(requestCode, enterAnim);
    }

    @Override
    public void openPaymentAccountDetails(int requestCode) {
        screens.openPaymentAccountDetails(requestCode);
    }
}
