package transition;

import androidx.compose.animation.core.AnimationSpec;

/** The fade part of an exit transition: fades to alpha 0 with spec. */
public final class FadeOutSpec {
    public final AnimationSpec spec;

    public FadeOutSpec(AnimationSpec spec) {
        this.spec = spec;
    }
}
