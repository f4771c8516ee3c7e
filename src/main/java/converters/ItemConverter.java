package converters;

import java.util.function.Function;

/**
 * Converts one list item; kind picks how. 13 (certificate compression algorithms), 14
 * (certificate verify algorithms), 15 (supported groups) and 19 (ciphers) read one item of a TLS
 * option list: a number (decimal or 0x hex) becomes an Integer, a name stays a String, an empty
 * item is dropped (null). 5 makes a wallet transaction's ChargeRecord (CaseFunction 5, in the context of target).
 */
public final class ItemConverter implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public ItemConverter(int kind) {
        this(null, kind);
    }

    public ItemConverter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        switch (kind) {
            case 13:
            case 14:
            case 15:
            case 19:
                return tlsItem(item);
            case 5:
                // A wallet's transaction (TransactionRecord) becomes its ChargeRecord.
                return new app.function.CaseFunction(target, 5).apply(item);
            default:
                // Any other kind: the item unchanged.
                return item;
        }
    }

    private static Object tlsItem(Object item) {
        if (item == null) {
            return null;
        }
        String text = item.toString().trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            if (text.startsWith("0x") || text.startsWith("0X")) {
                return Integer.parseInt(text.substring(2), 16);
            }
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
