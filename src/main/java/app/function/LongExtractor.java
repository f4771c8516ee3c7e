package app.function;

import java.util.function.ToLongFunction;

import app.api.Rate;
import app.payment.charge.ChargeRecord;
import chat.ChatMessageItem;

/**
 * Reads the long sort key of a value, chosen by kind: 1 a charge record's time, 4 a rate's price
 * in minor units (a rate without a price sorts last), 5 a chat message's time.
 */
public final class LongExtractor implements ToLongFunction<Object> {
    public final int kind;

    public LongExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final long applyAsLong(Object value) {
        switch (kind) {
            case 1:
                return ((ChargeRecord) value).timestamp;
            case 4: {
                Rate rate = (Rate) value;
                if (rate.price == null || rate.price.amount == null) {
                    return Long.MAX_VALUE;
                }
                return rate.price.amount;
            }
            case 5:
                return ((ChatMessageItem) value).timestamp;
            default:
                throw new IllegalArgumentException("No long key for kind " + kind);
        }
    }
}
