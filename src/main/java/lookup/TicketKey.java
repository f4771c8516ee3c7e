/*
 * Wraps a KeyIdentity together with display data (a label and two addresses) and a mutable state,
 * and equality and hashing use only the identity. Keys built from an explicit id carry a number,
 * while keys built from a RideEvent carry the event's ref. resolve picks which of the two to
 * return as a Long.
 */
package lookup;

import java.util.Objects;

import app.ui.model.RideEvent;

import app.message.Address2;
import app.message.EntityRef;

public final class TicketKey {

    public final KeyIdentity key;
    public final String label;
    public final Address2 primary;
    public final Address2 secondary;
    public final int kind;

    public int state;

    public TicketKey(Long id, String label, Address2 primary, Address2 secondary, int state) {
        KeyIdentity identity = new KeyIdentity();
        identity.number = id;
        this.key = identity;
        this.label = label;
        this.primary = primary;
        this.secondary = secondary;
        this.state = state;
        this.kind = 2;
    }

    public TicketKey(RideEvent event, Address2 home) {
        KeyIdentity identity = new KeyIdentity();
        identity.ref = event.ref;
        this.key = identity;
        this.label = event.label;
        this.primary = event.primary;
        this.secondary = event.secondary;
        this.state = 1;
        // kind is 2 when the event's home equals the given home, otherwise 1. Objects.equals is
        // used, so two null homes count as a match; the id constructor always sets 2.
        this.kind = Objects.equals(home, event.home) ? 2 : 1;
    }

    // kind 2 prefers the ref's id, any other kind prefers the plain number
    public final Long resolve(int kind) {
        // The kind argument, not the field, decides the order. When neither source has an id,
        // requireNonNull throws NullPointerException. Example: number 7 and ref id 9 give 9 for
        // kind 2 and 7 for kind 1.
        EntityRef ref = key.ref;
        Long id = null;
        if (kind == 2) {
            if (ref != null) {
                id = ref.id;
            }
            if (id != null) {
                return id;
            }
            Long number = key.number;
            Objects.requireNonNull(number);
            return number;
        }
        Long number = key.number;
        if (number != null) {
            return number;
        }
        if (ref != null) {
            id = ref.id;
        }
        Objects.requireNonNull(id);
        return id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TicketKey.class != o.getClass()) return false;
        TicketKey that = (TicketKey) o;
        // Label, addresses, kind and state are ignored, so two keys with the same identity but
        // different display data are equal.
        return key.equals(that.key);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(key);
    }
}
