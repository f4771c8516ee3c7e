package widgets;

import android.widget.TextView;

/**
 * A text input of a screen binding: the presenter sets its hint and input type, and the rules of
 * what may be typed through validator.
 */
public final class TextInput {
    public final TextView view;
    public final contract.TextInput validator;

    public TextInput(TextView view, contract.TextInput validator) {
        this.view = view;
        this.validator = validator;
    }

    public final void setHint(String hint) {
        view.setHint(hint);
    }

    /** An android.text.InputType value. */
    public final void setInputType(int inputType) {
        view.setInputType(inputType);
    }
}
