package app.order.extras;

import app.properties.Properties.Property;

/** The passenger's note to the driver on an order; the comment screen edits it, empty until set. */
public final class OrderComment {
    /** The note's text, null when there is none. */
    public final Property text = new Property(null);

    public String getText() {
        return (String) text.get();
    }

    public void setText(String value) {
        text.set(value);
    }
}
