package app.helpers;

/**
 * Checks on an order's details.
 */
public final class OrderChecks {
    private OrderChecks() {
    }

    /** True when the payment method is a card one (its name mentions CARD). */
    public static boolean isCardPayment(Object paymentMethod) {
        return paymentMethod != null && String.valueOf(paymentMethod).toUpperCase(java.util.Locale.ROOT).contains("CARD");
    }

    /** True for a phone number with at least five digits. */
    public static boolean isValidPhone(CharSequence phone) {
        if (phone == null) {
            return false;
        }
        int digits = 0;
        for (int i = 0; i < phone.length(); i++) {
            if (Character.isDigit(phone.charAt(i))) {
                digits++;
            }
        }
        return digits >= 5;
    }
}
