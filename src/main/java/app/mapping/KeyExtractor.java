package app.mapping;

import java.util.function.Function;

import app.keys.PriceKey;
import app.payment.charge.ChargeRecord;

/** Reads one key out of a value; kind 3 takes the vehicle type of a price key, kind 4 the account of a charge record. */
public final class KeyExtractor implements Function<Object, Comparable> {
    public final int kind;

    public KeyExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public Comparable apply(Object obj) {
        switch (kind) {
            case 3:
                return (Comparable) ((PriceKey) obj).type;
            case 4:
                // The account (comparable) breaks ties between charges of the same time.
                return (Comparable) ((ChargeRecord) obj).account;
            default:
                throw new IllegalArgumentException("No key for kind " + kind);
        }
    }
}
