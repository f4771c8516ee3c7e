package tx;

import java.util.ArrayList;
import java.util.function.Supplier;

import kotlin.jvm.functions.Function0;

/** Makes a fresh value on each call, chosen by kind: 14 an empty mutable list (the ride matches). */
public final class c_2 implements Function0<Object>, Supplier<Object> {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 14:
                return new ArrayList<Object>();
            default:
                return null;
        }
    }

    @Override
    public Object get() {
        return invoke();
    }
}
