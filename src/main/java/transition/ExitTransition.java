package transition;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.FiniteAnimationSpec;

/** An exit transition of an animated panel; toCompose gives the Compose transition it stands for. */
public final class ExitTransition {
    public final ExitData data;

    public ExitTransition(ExitData data) {
        this.data = data;
    }

    /** The fade of data as a Compose exit transition; no fade gives ExitTransition.None. */
    @SuppressWarnings("unchecked")
    public androidx.compose.animation.ExitTransition toCompose() {
        if (data.fade == null) {
            return androidx.compose.animation.ExitTransition.Companion.getNone();
        }
        return EnterExitTransitionKt.fadeOut((FiniteAnimationSpec<Float>) data.fade.spec, 0f);
    }
}
