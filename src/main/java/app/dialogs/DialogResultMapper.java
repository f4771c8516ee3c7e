package app.dialogs;

import io.reactivex.rxjava3.core.Maybe;

import java.util.function.Function;

/** Kind 0: turns a dialog's result into a Maybe: the result when the dialog gave one, else empty. */
public final class DialogResultMapper implements Function<Object, Object> {
    public final int kind;

    public DialogResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return result == null ? Maybe.empty() : Maybe.just(result);
    }
}
