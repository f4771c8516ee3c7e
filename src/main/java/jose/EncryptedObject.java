package jose;

import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.util.Base64URL;

/**
 * A compact JWE taken apart for decryption: its header and parts (empty optional parts are null),
 * its state (2 encrypted, 3 decrypted) and the payload once decrypted.
 */
public final class EncryptedObject {
    public JWEHeader header;
    public Base64URL encryptedKey;
    public Base64URL iv;
    public Base64URL cipherText;
    public Base64URL authTag;
    public int state;
    public DecryptedPayload payload;
}
