package utils;

import android.util.Patterns;

/**
 * E-mail address checks.
 */
public final class Emails {
    private Emails() {
    }

    /** True for a non-empty address of the usual name@domain form. */
    public static boolean isValid(String email) {
        return email != null && !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
