/*
 * Key object holding a request, a slot and a mutable listener; equality and hashing go by request
 * alone.
 */
package app.keys;

import app.message.Address2;
import app.message.Location2;
import java.util.Objects;

public final class RequestKey {

    public final Address2 request;
    public Location2 listener;
    public final int slot;

    public RequestKey(Address2 request, int slot) {
        this.request = request;
        this.slot = slot;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        RequestKey that = (RequestKey) other;
        // Keys with the same request but a different slot or listener are equal, so a hash map or
        // set keeps only one of them.
        return request.equals(that.request);
    }

    @Override
    public int hashCode() {
        return Objects.hash(request);
    }
}
