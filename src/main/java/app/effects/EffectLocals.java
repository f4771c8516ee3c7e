package app.effects;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The composition local of the overscroll effect's config (its color and padding). By default
 * none is provided, and scrolling views then build no effect.
 */
public final class EffectLocals {
    public static final ProvidableCompositionLocal<Object> config =
            CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private EffectLocals() {
    }
}
