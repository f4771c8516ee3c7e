package app.lambdas;

import java.util.function.Supplier;

import app.navigation.OrderNavigator;

/**
 * Gives the child that the order navigator opens, chosen by kind: 12 the pickup time screen,
 * whose child is the pickup time context; 20 the comment screen, whose child is the order comment.
 */
public final class ScreenLambda implements Supplier<Object> {
    public final int kind;
    public final OrderNavigator navigator;
    public final Object value;

    public ScreenLambda(int kind, OrderNavigator navigator, Object value) {
        this.kind = kind;
        this.navigator = navigator;
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
