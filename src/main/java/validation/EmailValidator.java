package validation;

import java.util.regex.Pattern;

/**
 * Checks that a text looks like an email address (the same pattern Android's
 * Patterns.EMAIL_ADDRESS uses).
 */
public final class EmailValidator {
    private static final Pattern EMAIL = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}"
                    + "\\@"
                    + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"
                    + "("
                    + "\\."
                    + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}"
                    + ")+");

    private EmailValidator() {
    }

    /** False for null or empty text. */
    public static boolean isValid(CharSequence email) {
        return email != null && email.length() > 0 && EMAIL.matcher(email).matches();
    }
}
