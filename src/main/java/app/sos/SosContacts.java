package app.sos;

import java.util.ArrayList;

/**
 * The phone numbers the SOS button calls, the primary one first. The screens rebuild the list
 * each time the trip changes; an empty list hides the button. items and numbers are the same
 * list.
 */
public final class SosContacts {
    public final ArrayList<String> items;
    public final ArrayList<String> numbers;
    public final byte flags;

    public SosContacts(int capacity, byte flags) {
        this.items = new ArrayList<>(capacity);
        this.numbers = items;
        this.flags = flags;
    }
}
