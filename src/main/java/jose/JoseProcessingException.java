package jose;

/** A JWE (JSON Web Encryption) object could not be parsed, decrypted or built. */
public final class JoseProcessingException extends Exception {
    public JoseProcessingException(String message) {
        super(message);
    }

    public JoseProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
