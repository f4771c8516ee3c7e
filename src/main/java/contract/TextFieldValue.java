package contract;

import java.util.function.Consumer;

/**
 * An editable text field: its text, hint, error text and an input pattern; the listener
 * receives each edit and the focus listener each focus change.
 */
public interface TextFieldValue extends app.views.TextHost, sm.FocusableField, app.widgets.TextPairWidget {
    /** The editable-text view's change listener (app.views.TextHost) is this field's listener. */
    @Override
    default void setChangeListener(Consumer<?> listener) {
        // Detached (null), the field's edits go nowhere.
        setListener(listener != null ? listener : edit -> { });
    }

    /** As a title-and-subtitle view (app.widgets.TextPairWidget): the error text, and the helper text under the field. */
    @Override
    default void setTitle(String title) {
        setError(title);
    }

    @Override
    default void setSubtitle(String subtitle) {
        setAssistiveText(subtitle);
    }

    void setValue(Object value);

    void setHint(String hint);

    void setError(String error);

    void setPattern(String pattern);

    void setListener(Consumer<?> listener);

    void setFocusListener(Consumer<?> listener);

    void requestFocus();

    /** The helper text shown under the field. */
    void setAssistiveText(String assistiveText);
}
