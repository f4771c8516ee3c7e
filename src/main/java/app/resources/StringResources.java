package app.resources;

import strings.LocalizedStrings;

/** The app's texts by key (such as "PAYMENT_CASH"), in the current language. */
public interface StringResources {
    String get(String key);

    /** The same texts as named methods. */
    LocalizedStrings strings();
}
