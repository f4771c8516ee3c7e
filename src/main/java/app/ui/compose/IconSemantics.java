package app.ui.compose;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The semantics block of a drawn icon. Kind 1 records the drawable resource id under
 * DrawableIcon.drawableIdKey, so tests can tell which drawable an icon shows.
 */
public final class IconSemantics implements Function1<SemanticsPropertyReceiver, Unit> {
    public final int resourceId;
    public final int kind;

    public IconSemantics(int resourceId, int kind) {
        this.resourceId = resourceId;
        this.kind = kind;
    }

    @Override
    public Unit invoke(SemanticsPropertyReceiver receiver) {
        if (kind == 1) {
            receiver.set(DrawableIcon.drawableIdKey.key, resourceId);
        }
        return Unit.INSTANCE;
    }
}
