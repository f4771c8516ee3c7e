package schema;

import app.util3.MapEntry;

/**
 * How a server message is logged: its id and name, whether it is left out, and the descriptors of
 * its fields keyed by field number.
 */
public final class MessageDescriptor {
    public final int id;
    public final String name;
    /** The whole message is left out of logs. */
    public final boolean skipped;
    public final MapEntry[] fields;

    public MessageDescriptor(int id, String name, boolean skipped, MapEntry[] fields) {
        this.id = id;
        this.name = name;
        this.skipped = skipped;
        this.fields = fields;
    }
}
