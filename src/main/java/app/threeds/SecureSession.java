package app.threeds;

import app.message.Address2;

/** One 3-D Secure session of a payment: the payment's address, the session id and its state code. */
public final class SecureSession {
    public final Address2 address;
    public final String id;
    public int state;

    public SecureSession(Address2 address, String id) {
        this.address = address;
        this.id = id;
    }

    /** The key this session is stored under once it is in the given state. */
    public String keyFor(int state) {
        return id + ":" + state;
    }
}
