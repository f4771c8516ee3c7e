/*
 * Identifies a key either by a Long number or by an EntityRef, and the number takes precedence in
 * both equality and hashing.
 */
package lookup;

import java.util.Objects;

import app.message.EntityRef;

public final class KeyIdentity {

    public Long number;
    public EntityRef ref;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KeyIdentity that = (KeyIdentity) o;
        // The refs decide only when both numbers are null, so a key with a number never equals a
        // key without one.
        return that.number == null && this.number == null ? Objects.equals(ref, that.ref)
                : Objects.equals(number, that.number);
    }

    @Override
    public int hashCode() {
        return number != null ? number.hashCode() : Objects.hashCode(ref);
    }
}
