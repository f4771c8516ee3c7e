package app.callbacks;

import app.data2.AndroidPhoneCode;
import app.text2.TextPair;

/**
 * A phone number that was parsed and checked: its country code and national number, with the
 * international form ("+<calling code><national number>") as the full number. The accessors go
 * by the several names callers use. Its display text is the international form.
 */
public class ParsedPhoneNumber extends FormattedPhoneNumber {
    public final Object host;
    public final AndroidPhoneCode code;
    public final AndroidPhoneCode phoneCode;

    public ParsedPhoneNumber(Object host, AndroidPhoneCode code, String nationalNumber) {
        super(code, nationalNumber, null);
        this.host = host;
        this.code = code;
        this.phoneCode = code;
    }

    public String getFullNumber() {
        return getPrimary();
    }

    public String getNumber() {
        return getPrimary();
    }

    public String getPhoneNumber() {
        return getPrimary();
    }

    public String fullNumber() {
        return getPrimary();
    }

    public String internationalNumber() {
        return getPrimary();
    }

    public String getNationalNumber() {
        return getSecondary();
    }

    public String nationalNumber() {
        return getSecondary();
    }
}
