/*
 * Holds the settings of each text and input on the add-card page as plain mutable fields. The
 * controller writes them through bind and the setters, and CardEntryLayout reads them when it
 * binds the screen: the title and add-card button values, and the hints of the card number, expiry
 * and CVV inputs.
 */
package cardlayout;

import widgets.CharacterFilter;

/** The fields of the add-card page as the controller configures them. */
public final class CardEntryViews {
    /**
     * Each Text and Input is created with the page and never replaced, so anyone holding one sees
     * later changes to it.
     */
    public final Text titleText = new Text();
    public final Text closeButton = new Text();
    public final Text introText = new Text();
    public final Text cardSectionText = new Text();
    public final Text countryText = new Text();
    public final Text addCardButton = new Text();
    public final Text scanButton = new Text();
    public final Input cardNumberInput = new Input();
    public final Input nameInput = new Input();
    public final Input expiryInput = new Input();
    public final Input cvvInput = new Input();
    public final Input postalCodeInput = new Input();
    public final Input documentInput = new Input();
    public final Input cityInput = new Input();
    public final Input streetInput = new Input();
    public final Input payerNameInput = new Input();
    public final Input extraInput = new Input();
    public final Input phoneInput = new Input();

    /** A text or button: its content, description and whether it is enabled. */
    public static final class Text {
        /**
         * Whatever was bound, handed to the screen's widget unchanged; null until bind is called.
         */
        public Object value;
        public CharSequence contentDescription;
        /**
         * Starts true, so a text stays enabled until setEnabled(false) is called.
         */
        public boolean enabled = true;

        public void bind(Object value) {
            this.value = value;
        }

        public void setContentDescription(CharSequence description) {
            this.contentDescription = description;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** An input: its hint, input type and the filter of the characters it takes. */
    public static final class Input {
        /**
         * Each input owns its own filter, made with it and never replaced.
         */
        public final CharacterFilter filter = new CharacterFilter();
        /**
         * Null until setHint is called; CardEntryLayout then sets a null hint instead of calling
         * toString.
         */
        public CharSequence hint;
        /**
         * Zero until setInputType is called.
         */
        public int inputType;

        public void setHint(CharSequence hint) {
            this.hint = hint;
        }

        public void setInputType(int inputType) {
            this.inputType = inputType;
        }
    }
}
