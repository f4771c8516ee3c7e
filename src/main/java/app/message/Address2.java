package app.message;

import app.dispatch6.DelegatingAdapter;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.UUID;
import app.format.PrintOptions;

/**
 * Message with type id 5: a 128-bit unique id (PUID) held as two longs, the high and low halves of
 * a UUID. Its text form is the UUID's "8-4-4-4-12" hex form. Used for order, profile, session,
 * installation and most other ids of the protocol.
 */
public final class Address2 implements ProtocolMessage, Comparable {
    /** The all-zero id; the three names are one value. */
    public static final Address2 EMPTY = new Address2(0L, 0L);
    public static final Address2 DEFAULT = EMPTY;
    public static final Address2 NONE = EMPTY;

    public long high;
    public long low;

    public Address2(long high, long low) {
        this.high = high;
        this.low = low;
    }

    /** Parses the UUID text form; null or a malformed text gives null. */
    public static Address2 of(String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            UUID uuid = UUID.fromString(text);
            return new Address2(uuid.getMostSignificantBits(), uuid.getLeastSignificantBits());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Address2 fromString(String text) {
        return of(text);
    }

    public static Address2 parse(String text) {
        return of(text);
    }

    public static Address2 fromCompanyId(String text) {
        return of(text);
    }

    public Address2 copy() {
        return new Address2(high, low);
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getId() {
        return 5;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append(toString());
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter view, int fieldNum) throws IOException {
        switch (fieldNum) {
            case 2:
                high = reader.readInt64();
                return true;
            case 3:
                low = reader.readInt64();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter adapter, boolean inline, Class baseClass) throws IOException {
        if (baseClass != null && !baseClass.equals(Address2.class)) {
            throw new RuntimeException(Address2.class + " does not extends " + baseClass);
        }
        adapter.writeInt32(1, 5);
        adapter.writeInt64(2, high);
        adapter.writeInt64(3, low);
    }

    /** Unsigned order of the high half, then the low half. */
    @Override
    public int compareTo(Object other) {
        Address2 o = (Address2) other;
        int c = Long.compareUnsigned(high, o.high);
        return c != 0 ? c : Long.compareUnsigned(low, o.low);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Address2)) return false;
        Address2 other = (Address2) o;
        return high == other.high && low == other.low;
    }

    @Override
    public int hashCode() {
        long h = high ^ low;
        return (int) (h >> 32) ^ (int) h;
    }

    @Override
    public String toString() {
        return new UUID(high, low).toString();
    }
}
