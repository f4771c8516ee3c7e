package app.navigation.tasks;

/**
 * What a navigator opens for a screen, chosen by kind (6: the in-app web page, with its
 * WebPageArgs as args). The navigator that launches it reads the kind and args; this holds them.
 */
public final class NavigationTask {
    public final int kind;
    public final Object navigator;
    public final Object args;

    public NavigationTask(int kind, Object navigator, Object args) {
        this.kind = kind;
        this.navigator = navigator;
        this.args = args;
    }
}
