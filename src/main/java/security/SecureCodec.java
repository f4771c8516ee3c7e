package security;

/** A codec that encrypts payment tokens with its current key; the gateway switcher holds one. */
public interface SecureCodec {
}
