package setters;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Turns a text field's input on or off once it is there (kind 4). */
public final class BoolSetter implements Function1<View, Object> {
    public final int kind;
    public final boolean value;

    public BoolSetter(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(View view) {
        view.setEnabled(value);
        return Unit.INSTANCE;
    }
}
