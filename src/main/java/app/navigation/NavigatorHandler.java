package app.navigation;

/** Handles what a screen opened by the order navigator hands back; kind names the screen (0: service class info, 19: comment). */
public final class NavigatorHandler {
    public final OrderNavigator navigator;
    public final int kind;

    public NavigatorHandler(OrderNavigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }
}
