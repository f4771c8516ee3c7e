package app.callbacks;

import app.data2.AndroidPhoneCode;
import app.text2.TextPair;

/** A phone number that also carries its text formatted for display. */
public class FormattedPhoneNumber extends TextPair {
    public final String formatted;

    public FormattedPhoneNumber(AndroidPhoneCode code, String nationalNumber, String formatted) {
        super(code, nationalNumber);
        this.formatted = formatted;
    }

    /** The formatted text, or the international form when none was given. */
    public String displayText() {
        return formatted != null ? formatted : getPrimary();
    }
}
