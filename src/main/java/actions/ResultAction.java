package actions;

import java.util.function.Consumer;

import api.SavedPlace;

/**
 * A side effect on a result, chosen by kind. Kind 9: the details found for a saved place (target:
 * the repository context, subject: the saved place) are kept on the place, so later lookups reuse them.
 */
public final class ResultAction implements Consumer<Object> {
    public final int kind;
    public final Object target;
    public final Object subject;

    public ResultAction(int kind, Object target, Object subject) {
        this.kind = kind;
        this.target = target;
        this.subject = subject;
    }

    @Override
    public void accept(Object value) {
        if (kind == 9) {
            ((SavedPlace) subject).details = value;
        }
    }
}
