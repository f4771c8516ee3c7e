package navigator;
import app.navigation.NavigatorCallback;

import java.util.function.Supplier;

/**
 * Gives the child that the main navigator opens for a result, chosen by kind.
 * 12: the pre-order time picker, made by the given RouteFactory; 13: the address picker for the
 * given slot, an app.places.PlaceType. The launcher passed along (NavigatorCallback) starts the screen with it.
 */
public final class NavigationAction implements Supplier<Object> {
    public final int kind;
    public final MainNavigator navigator;
    public final Object value;

    public NavigationAction(int kind, MainNavigator navigator, Object value) {
        this.kind = kind;
        this.navigator = navigator;
        this.value = value;
    }

    @Override
    public Object get() {
        // 13: the new place's address search for the slot (ScreenFactory 13, as the saved places' add button opens it);
        // 12: what the given RouteFactory makes.
        return kind == 13 ? new app.action.ScreenFactory(13, navigator, value).get() : ((Supplier<?>) value).get();
    }
}
