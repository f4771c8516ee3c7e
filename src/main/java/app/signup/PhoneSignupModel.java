package app.signup;

import app.input.InputField;

/**
 * The state of the phone signup screen that its presenter sets before (and while) a view is bound:
 * toolbar and progress visibility, the phone input, the terms text and the request-code button.
 */
public final class PhoneSignupModel {
    public final Visibility toolbar = new Visibility();
    public final Input phoneInput = new Input();
    public final Value<String> termsText = new Value<>();
    public final Value<Boolean> requestCodeEnabled = new Value<>();
    public final Value<String> requestCodeLabel = new Value<>();
    public final Value<String> alternativeLabel = new Value<>();
    public final Visibility progress = new Visibility();

    /** Whether a part of the screen is shown. */
    public static final class Visibility {
        public boolean visible;

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public boolean isVisible() {
            return visible;
        }
    }

    /** One value of the screen; null until set. */
    public static final class Value<T> {
        public T value;

        public void setValue(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }
    }

    /** The phone input as the presenter configures it. */
    public static final class Input implements InputField {
        public boolean focusRequested;
        public String hint;
        public int imeOption;
        public int inputType;

        @Override
        public void requestFocus() {
            focusRequested = true;
        }

        @Override
        public void setHint(String hint) {
            this.hint = hint;
        }

        @Override
        public void setImeOption(int imeOption) {
            this.imeOption = imeOption;
        }

        @Override
        public void setInputType(int inputType) {
            this.inputType = inputType;
        }
    }
}
