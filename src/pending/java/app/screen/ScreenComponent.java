package app.screen;

import app.route.RouteListener;
import app.transition.TransitionTarget;
import app.ui.binding.PinViewBinder;

import components.Router;
import components.Settings2;
import components.MainThreadExecutor;
import components.ValueView;
import components.Toggleable;

/**
 * Each accessor is reached through ScreenComponentGetter variants 0 to 8, in this order.
 */
public interface ScreenComponent extends TransitionTarget, RouteListener {
    MainThreadExecutor getCoordinator();

    Router getRouter();

    ValueView getRepository();

    ValueView getFormatter();

    ValueView getPresenter();

    ValueView getInteractor();

    PinViewBinder getValidator();

    Toggleable getNavigator();

    Settings2 getMapper();
}
