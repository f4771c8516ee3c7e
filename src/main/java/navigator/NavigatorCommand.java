package navigator;

import java.util.function.Supplier;

/**
 * Gives the child that the main navigator opens for a command, chosen by kind.
 * 3: the region picker, which is given the regions to offer (null when the profile has none).
 */
public final class NavigatorCommand implements Supplier<Object> {
    public final MainNavigator navigator;
    public final Object value;
    public final int kind;

    public NavigatorCommand(MainNavigator navigator, Object value, int kind) {
        this.navigator = navigator;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // No presenter class of the region picker exists here: its child is the list it offers.
        return value;
    }
}
