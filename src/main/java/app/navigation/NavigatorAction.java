package app.navigation;

import java.util.function.Supplier;

/**
 * Gives the child that the order navigator opens, chosen by kind.
 * 0: the taxi options screen, whose child is the tariff selection it is given.
 */
public final class NavigatorAction implements Supplier<Object> {
    public final OrderNavigator navigator;
    public final Object value;
    public final int kind;

    public NavigatorAction(OrderNavigator navigator, Object value, int kind) {
        this.navigator = navigator;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return value;
    }
}
