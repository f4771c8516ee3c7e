package app.streams;

import java.util.Collection;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import app.screens.BaseScreen;

/**
 * A screen callback picked by kind:
 * 13: shows each document list received on the screen (the target);
 * 24: combines the document list with the pending change entries: the list goes on as received;
 * 22: tap on the about screen's link (the view and its strings are kept; nothing else is done here).
 */
public final class TaggedCallback implements Consumer<Object>, BiFunction<Object, Object, Object>, Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public TaggedCallback(Object target, int kind) {
        this(kind, target, null);
    }

    public TaggedCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void accept(Object value) {
        if (kind == 13) {
            ((BaseScreen) target).showDocuments((Collection) value);
        }
    }

    @Override
    public Object apply(Object documents, Object changes) {
        return documents;
    }

    @Override
    public void run() {
    }
}
