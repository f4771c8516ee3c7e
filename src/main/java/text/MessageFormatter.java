package text;

import logging.Logger2;

/** Fills the "{}" placeholders of a message pattern with the arguments, in order. */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    public static String format(String pattern, Object... args) {
        return Logger2.format(pattern, args);
    }
}
