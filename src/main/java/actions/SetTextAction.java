package actions;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Puts a text into a text field's input once it is there (kind 21); owner is the field it belongs to. A
 * null text empties the input.
 */
public final class SetTextAction implements Function1<View, Object> {
    public final int kind;
    public final Object owner;
    public final CharSequence text;

    public SetTextAction(int kind, Object owner, CharSequence text) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public Object invoke(View view) {
        ((TextView) view).setText(text);
        return Unit.INSTANCE;
    }
}
