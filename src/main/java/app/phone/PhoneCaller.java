package app.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import logging.Logger2;

/** Calls or texts a phone number from a screen, through the device's dialer and messaging apps. */
public final class PhoneCaller {
    public final Logger2 logger = Logger2.forClass(PhoneCaller.class);
    public final Context context;

    public PhoneCaller(Context context) {
        this.context = context;
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(intent);
    }

    /** Same as call: the order screen's name for it. */
    public void dial(String phone) {
        call(phone);
    }

    /** Opens the messaging app with a new message to the number. */
    public void sendSms(String phone) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", phone, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(intent);
    }

    private void start(Intent intent) {
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            logger.warn("No app to handle " + intent.getAction());
        }
    }

    /**
     * The number with its separators dropped, or null when it holds no digits. For example
     * "+49 (30) 1234-56" gives +4930123456.
     */
    public Number parse(String phone) {
        if (phone == null) {
            return null;
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        if (digits.length() == 0) {
            return null;
        }
        boolean international = phone.trim().startsWith("+") || phone.trim().startsWith("00");
        String national = phone.trim().startsWith("00") ? digits.substring(2) : digits.toString();
        return new Number(national, international);
    }

    /** A phone number as written: its digits and whether it carries a country code. */
    public static final class Number {
        public final String digits;
        public final boolean international;

        public Number(String digits, boolean international) {
            this.digits = digits;
            this.international = international;
        }

        /** "+<digits>" when the number carries a country code, else null. */
        public String internationalFormat() {
            return international ? "+" + digits : null;
        }

        @Override
        public String toString() {
            return international ? "+" + digits : digits;
        }
    }
}
