package app.theme;

import factory.DefaultFactory;

import runtime.LocalRef;

public abstract class UiKitColorsHolder {
    /**
     * ThemeLambda reads this through scope.current. The factory supplies its initial value.
     */
    public static final LocalRef LocalUiKitColors;

    static {
        DefaultFactory factory = new DefaultFactory(10);
        LocalUiKitColors = new LocalRef(factory);
    }
}
