package setters;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Puts a text on a text field's view once it is there: kind 9 sets the input's hint, the others (8 for the
 * hint above the field, 10 for the assistive text under it) set the view's text.
 */
public final class ValueSetter implements Function1<View, Object> {
    public final CharSequence value;
    public final int kind;

    public ValueSetter(CharSequence value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(View view) {
        TextView textView = (TextView) view;
        if (kind == 9) {
            textView.setHint(value);
        } else {
            textView.setText(value);
        }
        return Unit.INSTANCE;
    }
}
