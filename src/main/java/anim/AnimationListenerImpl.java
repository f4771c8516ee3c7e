package anim;

import android.view.animation.Animation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A view Animation listener that runs one block when the animation starts and one when it ends. */
public final class AnimationListenerImpl implements Animation.AnimationListener {
    private final Function0<Unit> onStart;
    private final Function0<Unit> onEnd;

    public AnimationListenerImpl(Function0<Unit> onStart, Function0<Unit> onEnd) {
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        onStart.invoke();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        onEnd.invoke();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
