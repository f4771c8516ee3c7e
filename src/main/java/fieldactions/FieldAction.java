package fieldactions;

import android.text.TextWatcher;
import android.widget.EditText;
import app.watchers.FieldTextWatcher;
import com.lanviren.taxi.design.customviews.TextField;
import kotlin.jvm.functions.Function1;

/**
 * An action run on a text field's EditText, chosen by kind. Kind 8 installs a text listener
 * through a pausable FieldTextWatcher, kept in the field's watchers under the listener.
 */
public final class FieldAction implements Function1<Object, Object> {
    public final int kind;
    public final Object field;
    public final Object argument;

    public FieldAction(int kind, Object field, Object argument) {
        this.kind = kind;
        this.field = field;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object view) {
        if (kind == 8) {
            TextWatcher listener = (TextWatcher) argument;
            FieldTextWatcher watcher = new FieldTextWatcher(listener);
            ((TextField) field).watchers.put(listener, watcher);
            ((EditText) view).addTextChangedListener(watcher);
        }
        return null;
    }
}
