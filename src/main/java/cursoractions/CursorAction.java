package cursoractions;

import android.widget.EditText;
import kotlin.jvm.functions.Function1;

/**
 * An action on a text field's EditText that moves the cursor, chosen by kind. Kind 2 puts the
 * cursor at position (the end of the text just set), clamped to the text length.
 */
public final class CursorAction implements Function1<Object, Object> {
    public final int position;
    public final int kind;

    public CursorAction(int position, int kind) {
        this.position = position;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        if (kind == 2) {
            EditText editText = (EditText) view;
            editText.setSelection(Math.min(position, editText.length()));
        }
        return null;
    }
}
