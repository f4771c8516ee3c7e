package validation;

import java.util.Calendar;

import expiry.CardExpiry;

/**
 * Checks the card number and expiry date a user typed.
 */
public final class CardValidator {
    private CardValidator() {
    }

    /** 12 to 19 digits (spaces and dashes ignored) that pass the Luhn check. */
    public static boolean isValidNumber(String number) {
        if (number == null) {
            return false;
        }
        String digits = number.replaceAll("[\\s-]", "");
        if (digits.length() < 12 || digits.length() > 19 || !digits.matches("\\d+")) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /** A parsed expiry: a real month, and not before the current month. */
    public static boolean isValidExpiry(CardExpiry expiry) {
        return expiry != null && isValidExpiry(expiry.toString());
    }

    /** MM/YY or MM/YYYY, a real month, and not before the current month. */
    public static boolean isValidExpiry(String expiry) {
        if (expiry == null) {
            return false;
        }
        String[] parts = expiry.trim().split("/");
        if (parts.length != 2 || !parts[0].matches("\\d{1,2}") || !parts[1].matches("\\d{2}|\\d{4}")) {
            return false;
        }
        int month = Integer.parseInt(parts[0]);
        int year = Integer.parseInt(parts[1]);
        if (month < 1 || month > 12) {
            return false;
        }
        if (year < 100) {
            year += 2000;
        }
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1;
        return year > currentYear || (year == currentYear && month >= currentMonth);
    }
}
