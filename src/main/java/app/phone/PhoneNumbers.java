package app.phone;

import app.data2.AndroidPhoneCode;
import app.text2.PhoneNumberResolver;
import app.text2.TextPair;

/** Phone number helpers of the signup screens, answered by the app's phone number resolver. */
public final class PhoneNumbers {
    public final PhoneNumberResolver resolver;

    public PhoneNumbers(PhoneNumberResolver resolver) {
        this.resolver = resolver;
    }

    /** The national and international forms of a number entered for the country, or null when it does not parse. */
    public TextPair parse(AndroidPhoneCode country, String national) {
        return resolver.createFromNational(country, national);
    }

    /** The country code and national part of a full international number, or null when it does not parse. */
    public TextPair parseInternational(String internationalNumber) {
        return resolver.createFromInternational(internationalNumber);
    }

    /** The country code to start the entry with. */
    public AndroidPhoneCode defaultCountryCode() {
        return resolver.getPhoneCode();
    }
}
