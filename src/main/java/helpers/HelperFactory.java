package helpers;

import app.swipe.SwipeDecorator;
import app.swipe.SwipeHelper;
import kotlin.jvm.functions.Function0;

/**
 * Makes a swipe helper for a lazy holder. Kind 16: the helper of a swipe-hint decorator, drawing
 * the decorator's under-swipe background.
 */
public final class HelperFactory implements Function0<SwipeHelper> {
    public final Object owner;
    public final int kind;

    public HelperFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public SwipeHelper invoke() {
        if (kind == 16) {
            return new SwipeHelper(((SwipeDecorator) owner).getUnderSwipeDrawable());
        }
        return null;
    }
}
