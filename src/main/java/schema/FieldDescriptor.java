package schema;

import app.util3.MapEntry;

/**
 * How one field of a server message is logged: left out, shown without its value, or shown; and,
 * keyed by message id, the descriptors of the messages it holds.
 */
public final class FieldDescriptor {
    public final String name;
    /** The field is left out of logs. */
    public final boolean skipped;
    /** The field is logged without its value. */
    public final boolean redacted;
    public final MapEntry[] messages;

    public FieldDescriptor(String name, boolean skipped, boolean redacted, MapEntry[] messages) {
        this.name = name;
        this.skipped = skipped;
        this.redacted = redacted;
        this.messages = messages;
    }
}
