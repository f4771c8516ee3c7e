package app.platform;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

/** The composition local that gives composables the display's scale (its density and font scale). */
public final class DisplayLocals {
    public static final ProvidableCompositionLocal<Density> scale = CompositionLocalsKt.getLocalDensity();

    private DisplayLocals() {
    }
}
