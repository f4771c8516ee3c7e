package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The changed-flags of a composable call made again by its restart lambda (Compose's updateChangedFlags). */
public final class ComposeFlags {

    private ComposeFlags() {
    }

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
