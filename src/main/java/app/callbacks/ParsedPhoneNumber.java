package app.callbacks;

import app.data2.AndroidPhoneCode;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * A phone number that was parsed and checked: its country code and national number. Its full
 * number (the international form, "+<calling code><national number>", under the several names
 * callers use) is there only when libphonenumber finds the national number a valid number of the
 * code's region, and null otherwise: the screens' checks refuse a number without one. Its display
 * text is the international form as typed.
 */
public class ParsedPhoneNumber extends FormattedPhoneNumber {
    public final Object host;
    public final AndroidPhoneCode code;
    public final AndroidPhoneCode phoneCode;
    private final String international;

    public ParsedPhoneNumber(Object host, AndroidPhoneCode code, String nationalNumber) {
        super(code, nationalNumber, null);
        this.host = host;
        this.code = code;
        this.phoneCode = code;
        this.international = international(code, nationalNumber);
    }

    /** The E.164 form of the national number in the code's region, or null when it is no valid number there. */
    private static String international(AndroidPhoneCode code, String nationalNumber) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            com.google.i18n.phonenumbers.Phonenumber.PhoneNumber number = util.parse(nationalNumber, code.getRegionCode());
            return util.isValidNumberForRegion(number, code.getRegionCode()) ? util.format(number, PhoneNumberUtil.PhoneNumberFormat.E164) : null;
        } catch (NumberParseException e) {
            return null;
        }
    }

    public String getFullNumber() {
        return international;
    }

    public String getNumber() {
        return international;
    }

    public String getPhoneNumber() {
        return international;
    }

    public String fullNumber() {
        return international;
    }

    public String internationalNumber() {
        return international;
    }

    public String getNationalNumber() {
        return getSecondary();
    }

    public String nationalNumber() {
        return getSecondary();
    }
}
