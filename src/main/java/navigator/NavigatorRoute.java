package navigator;
import app.navigation.NavigatorCallback;

import java.util.function.Supplier;

/**
 * The route the main navigator opens, chosen by kind: 3 the wallet, 4 the wallet onboarding. The
 * screens are activities, launched by the launcher passed with the route (NavigatorCallback), so the
 * route gives no child presenter of its own.
 */
public final class NavigatorRoute implements Supplier<Object> {
    public final MainNavigator navigator;
    public final int kind;

    public NavigatorRoute(MainNavigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The screen the transition host's factory makes for the same kind (3: the wallet, 4: its onboarding).
        return new app.dispatch9.TransitionFactory((app.dispatch9.TransitionHost) navigator, kind).get();
    }
}
