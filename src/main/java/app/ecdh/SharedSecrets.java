package app.ecdh;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import javax.crypto.KeyAgreement;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/** Elliptic-curve Diffie-Hellman: the secret two parties share from one's public and the other's private key. */
public final class SharedSecrets {
    private SharedSecrets() {
    }

    /** The raw ECDH shared secret (Z) as an AES key, ready for a key derivation function. */
    public static SecretKey derive(ECPublicKey publicKey, ECPrivateKey privateKey) throws GeneralSecurityException {
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(privateKey);
        agreement.doPhase(publicKey, true);
        return new SecretKeySpec(agreement.generateSecret(), "AES");
    }
}
