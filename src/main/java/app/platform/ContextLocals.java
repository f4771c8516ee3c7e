package app.platform;

import android.content.Context;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** The composition local that gives composables the Android context they run in. */
public final class ContextLocals {
    public static final ProvidableCompositionLocal<Context> context =
            AndroidCompositionLocals_androidKt.getLocalContext();

    private ContextLocals() {
    }
}
