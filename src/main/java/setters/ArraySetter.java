package setters;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Puts input filters on a text field's input once it is there (kind 2); null removes them all. */
public final class ArraySetter implements Function1<View, Object> {
    public final InputFilter[] value;
    public final int kind;

    public ArraySetter(InputFilter[] value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(View view) {
        ((TextView) view).setFilters(value != null ? value : new InputFilter[0]);
        return Unit.INSTANCE;
    }
}
