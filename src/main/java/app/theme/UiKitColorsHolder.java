package app.theme;

import factory.DefaultFactory;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class UiKitColorsHolder {
    /**
     * ThemeLambda reads this through scope.current. The factory supplies its initial value.
     */
    public static final StaticProvidableCompositionLocal LocalUiKitColors;

    static {
        DefaultFactory factory = new DefaultFactory(10);
        LocalUiKitColors = new StaticProvidableCompositionLocal(factory);
    }
}
