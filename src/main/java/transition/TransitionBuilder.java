package transition;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.FiniteAnimationSpec;

/** Builds the enter transitions of animated panels. */
public final class TransitionBuilder {
    private TransitionBuilder() {
    }

    /**
     * A fade in with the given spec, starting from the initial alpha 0. defaults is the compiler's
     * mask of parameters left at their default; only the alpha can be defaulted.
     */
    @SuppressWarnings("unchecked")
    public static EnterTransition fadeIn(AnimationSpec spec, int defaults) {
        return EnterExitTransitionKt.fadeIn((FiniteAnimationSpec<Float>) spec, 0f);
    }
}
