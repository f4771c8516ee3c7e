package app.dialogs;

import java.util.Optional;
import java.util.function.Predicate;

/** Kind 0: lets a dialog's result through only when the dialog gave one (not dismissed, not empty). */
public final class DialogFilter implements Predicate<Object> {
    public final int kind;

    public DialogFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object result) {
        if (result instanceof Optional) {
            return ((Optional<?>) result).isPresent();
        }
        if (result instanceof CharSequence) {
            return ((CharSequence) result).length() > 0;
        }
        return result != null;
    }
}
