package widgets;

import android.widget.TextView;

/**
 * A text input of a screen binding: the presenter sets its hint and input type, and the rules of
 * what may be typed through validator.
 */
public final class TextInput {
    /** The input's view; null until its screen binds it (bind), when a binding is made before its screen. */
    public TextView view;
    public final contract.TextInput validator;
    private String hint;
    private Integer inputType;

    public TextInput(TextView view, contract.TextInput validator) {
        this.view = view;
        this.validator = validator;
    }

    public final void setHint(String hint) {
        this.hint = hint;
        if (view != null) {
            view.setHint(hint);
        }
    }

    /** Shows the input in view, with the hint and input type given so far. */
    public final void bind(TextView view) {
        this.view = view;
        setHint(hint);
        if (inputType != null) {
            setInputType(inputType);
        }
    }

    /** An android.text.InputType value; kept while unbound, as the hint is. */
    public final void setInputType(int inputType) {
        this.inputType = inputType;
        if (view != null) {
            view.setInputType(inputType);
        }
    }
}
