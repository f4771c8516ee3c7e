/*
 * Decides whether a view's text must be kept out of collection. isSensitive first looks at the
 * text view's transformation method and input type. Only when neither marks the view does it test
 * the current text, with an e-mail pattern and a Luhn-checked card number test.
 */
package app.privacy;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

/** Tells which views may hold personal data, so their texts are never collected. */
public final class SensitiveViews {
    private SensitiveViews() {
    }

    /** True for text views that hold a password, a name, an address, a phone number, an e-mail or a card number. */
    public static boolean isSensitive(View view) {
        if (!(view instanceof TextView)) {
            return false;
        }
        TextView textView = (TextView) view;
        int inputType = textView.getInputType();
        // The input type packs a class and a variation into separate bit ranges, so each is masked
        // out before it is compared with the constants.
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        // A password transformation marks the view whatever its input type says.
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            return true;
        }
        if (inputClass == InputType.TYPE_CLASS_PHONE) {
            return true;
        }
        if (inputClass == InputType.TYPE_CLASS_TEXT
                && (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                || variation == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS)) {
            return true;
        }
        // For number inputs the password variation is tested as a set bit, not by equality.
        if (inputClass == InputType.TYPE_CLASS_NUMBER
                && (inputType & InputType.TYPE_NUMBER_VARIATION_PASSWORD) != 0) {
            return true;
        }
        // The content checks run last, so a plain text field holding an e-mail address still
        // counts.
        CharSequence text = textView.getText();
        return text != null && (isEmail(text.toString()) || isCardNumber(text.toString()));
    }

    private static boolean isEmail(String text) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
    }

    /** 12 to 19 digits (spaces and dashes ignored) that pass the Luhn check. */
    private static boolean isCardNumber(String text) {
        // Removing spaces and dashes first turns "4111 1111 1111 1111" into 16 digits; any other
        // non-digit then fails the match below.
        String digits = text.replaceAll("[\\s-]", "");
        if (digits.length() < 12 || digits.length() > 19 || !digits.matches("\\d+")) {
            return false;
        }
        int sum = 0;
        // The rightmost digit is added as is; doubling starts with the second digit from the
        // right.
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (twice) {
                d *= 2;
                // Subtracting 9 gives the sum of the two digits: 8 doubled is 16, which adds 7.
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
