package app.navigation;

import java.util.function.Supplier;

import app.transition.TransitionType;
import app.ui.events.ScreenEventSource;
import navigation.ObservableFactory;
import reactive.Completable;
import reactive.Observable;

/**
 * The order screen's navigator: opens child screens through the launcher, and launches activities
 * through the app's screen navigator.
 */
public class OrderNavigator implements ScreenEventSource {
    public final ObservableFactory launcher;
    public final ScreenEventSource screens;

    public OrderNavigator(ObservableFactory launcher, ScreenEventSource screens) {
        this.launcher = launcher;
        this.screens = screens;
    }

    /** Opens the child screen that route makes and completes when it closes; its result is not used. */
    public Completable open(Object parent, Object route, Object starter) {
        return Completable.create(handle -> handle.setDisposable(
                launcher.open(parent, route, starter)
                        .subscribe(value -> { }, handle::onError, handle::onComplete)));
    }

    /** Opens the address selection for the draft's request; the stream gives the address picked. */
    public Observable pickAddress(Object parent, Object draft, Object request) {
        Supplier<Object> child = () -> request;
        return launcher.open(parent, child, new NavigatorCallback(this, 10));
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
