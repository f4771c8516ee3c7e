package app.text2;

import app.data2.AndroidPhoneCode;

/**
 * A phone number as its country code and national number; the primary text is the international
 * form ("+<calling code><national number>"), the secondary text the national number.
 */
public class TextPair {
    public final AndroidPhoneCode first;
    public final String second;

    public TextPair(AndroidPhoneCode first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getPrimary() {
        return first.getInternationalPrefix() + second;
    }

    public String getSecondary() {
        return second;
    }
}
