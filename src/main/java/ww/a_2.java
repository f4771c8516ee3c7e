package ww;

import kotlin.jvm.functions.Function1;

/** A small predicate chosen by kind: 14 keeps the non-null values (categories found in the catalog). */
public final class a_2 implements Function1<Object, Boolean> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object value) {
        switch (kind) {
            case 14:
                return value != null;
            default:
                return false;
        }
    }
}
