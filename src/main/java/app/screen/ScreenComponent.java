/*
 * Declares the getters that ScreenComponentGetter's variants 0 to 8 call, one per variant in
 * declaration order, on a component that is also a TransitionTarget and a RouteListener.
 */
package app.screen;

import app.route.RouteListener;
import app.transition.TransitionTarget;
import app.ui.binding.PinViewBinder;

import widget.ViewSet;
import app.widgets.Settings2;
import widget.MainThreadExecutor;
import app.view.ValueView;
import app.view.Toggleable;

public interface ScreenComponent extends TransitionTarget, RouteListener {
    MainThreadExecutor getCoordinator();

    ViewSet getRouter();

    ValueView getRepository();

    ValueView getFormatter();

    ValueView getCamera();

    ValueView getInteractor();

    PinViewBinder getValidator();

    Toggleable getNavigator();

    Settings2 getMapper();
}
