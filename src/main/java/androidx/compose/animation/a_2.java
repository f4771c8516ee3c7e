package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/** The app's entry to AnimatedVisibility with its own exit transition type. */
public final class a_2 {
    private a_2() {
    }

    /**
     * Shows content while visible, entering with enter and leaving with exit. A null modifier or
     * label takes the default.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(boolean visible, Modifier modifier, EnterTransition enter, transition.ExitTransition exit,
                         String label, Function3 content, Composer composer, int changed) {
        AnimatedVisibilityKt.AnimatedVisibility(visible,
                modifier != null ? modifier : Modifier.Companion,
                enter,
                exit.toCompose(),
                label != null ? label : "AnimatedVisibility",
                content, composer, changed, 0);
    }
}
