/*
 * Exposes LocalUiKitColors, a static composition local created once at class load, whose default
 * value comes from DefaultFactory case 10 when no provider sets one.
 */
package app.theme;

import factory.DefaultFactory;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class UiKitColorsHolder {
    public static final ProvidableCompositionLocal LocalUiKitColors;

    static {
        DefaultFactory factory = new DefaultFactory(10);
        LocalUiKitColors = CompositionLocalKt.staticCompositionLocalOf(factory);
    }
}
