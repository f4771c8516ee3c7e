package app.factory;

import java.util.function.Function;
import subjects.ValueSubject;

/**
 * Makes a new, empty value subject for a key (as an order id), for maps that keep one subject per
 * key. The kind is kept as given.
 */
public final class SubjectFactory implements Function<Object, Object> {
    public final int kind;

    public SubjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object key) {
        return ValueSubject.create();
    }
}
