package challenge;

/** An EMV 3-D Secure protocol error, with its error code and description as the protocol sends them. */
public enum ProtocolErrorCode {
    DataDecryptionFailure(302, "Data Decryption Failure");

    public final int code;
    public final String description;

    ProtocolErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
