package bv;

import kotlin.jvm.functions.Function1;
import model.Catalog;

/** A one-argument function over a target, chosen by kind: 13 looks a category id up in the catalog (null when unknown). */
public final class c_2 implements Function1<Object, Object> {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 13) {
            return ((Catalog) target).get(value);
        }
        return null;
    }
}
