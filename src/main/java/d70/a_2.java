package d70;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart blocks of composed functions: invoked with (composer, force), each kind runs its function again. */
public final class a_2 implements Function2<Object, Object, Unit> {
    private final Object first;
    private final Object second;
    private final int changed;
    private final int kind;

    public a_2(Object first, Object second, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object composer, Object force) {
        switch (kind) {
            case 1:
                // Compose's Canvas again with the same modifier and draw block; bit 1 forces the run.
                androidx.compose.foundation.CanvasKt.Canvas((androidx.compose.ui.Modifier) first, (Function1) second, (androidx.compose.runtime.Composer) composer, changed | 1);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
