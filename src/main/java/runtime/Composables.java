package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Helpers of the app's composable lambdas. */
public final class Composables {

    private Composables() {
    }

    /** The changed-flags of a composable call made again by its restart lambda (Compose's updateChangedFlags). */
    public static int flags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
