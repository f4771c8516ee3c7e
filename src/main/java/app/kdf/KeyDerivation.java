package app.kdf;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The concatenation key derivation function (NIST SP 800-56A) over SHA-256: turns an agreed
 * shared secret and the encoded party information into a 256-bit AES key.
 */
public final class KeyDerivation {
    private static final int KEY_LENGTH_BITS = 256;

    public final int kind;

    public KeyDerivation(int kind) {
        this.kind = kind;
    }

    /** The other-info fields are concatenated in the order given, after the counter and the secret. */
    public SecretKey deriveKey(SecretKey sharedSecret, byte[] algorithmId, byte[] partyUInfo,
                               byte[] partyVInfo, byte[] suppPubInfo, byte[] suppPrivInfo) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] secret = sharedSecret.getEncoded();
        int keyBytes = KEY_LENGTH_BITS / 8;
        int rounds = (keyBytes + digest.getDigestLength() - 1) / digest.getDigestLength();
        ByteBuffer derived = ByteBuffer.allocate(rounds * digest.getDigestLength());
        for (int counter = 1; counter <= rounds; counter++) {
            digest.reset();
            digest.update(ByteBuffer.allocate(4).putInt(counter).array());
            digest.update(secret);
            update(digest, algorithmId);
            update(digest, partyUInfo);
            update(digest, partyVInfo);
            update(digest, suppPubInfo);
            update(digest, suppPrivInfo);
            derived.put(digest.digest());
        }
        byte[] key = new byte[keyBytes];
        System.arraycopy(derived.array(), 0, key, 0, keyBytes);
        return new SecretKeySpec(key, "AES");
    }

    /** The data prefixed with its length as a 4-byte big-endian int; null encodes as length 0. */
    public static byte[] encodeData(byte[] data) {
        byte[] bytes = data != null ? data : new byte[0];
        return ByteBuffer.allocate(4 + bytes.length).putInt(bytes.length).put(bytes).array();
    }

    private static void update(MessageDigest digest, byte[] bytes) {
        if (bytes != null) {
            digest.update(bytes);
        }
    }
}
