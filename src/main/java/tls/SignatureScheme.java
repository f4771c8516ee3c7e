/*
 * Lists TLS signature schemes, each with a two-byte code built from its constructor arguments: the
 * first goes in the high byte and the second in the low byte.
 */
package tls;

import java.util.Map;

public enum SignatureScheme {

    RSA_PKCS1_SHA1(2, 1),
    RSA_PKCS1_SHA256(4, 1),
    RSA_PKCS1_SHA384(5, 1),
    RSA_PKCS1_SHA512(6, 1),
    ECDSA_SHA1(2, 3),
    ECDSA_SECP256R1_SHA256(4, 3),
    ECDSA_SECP384R1_SHA384(5, 3),
    ECDSA_SECP521R1_SHA512(6, 3),
    RSA_PSS_RSAE_SHA256(8, 4),
    RSA_PSS_RSAE_SHA384(8, 5),
    RSA_PSS_RSAE_SHA512(8, 6),
    ED25519(8, 7),
    RSA_PKCS1_SHA256_LEGACY(4, 32),
    RSA_PKCS1_MD5_SHA1(255, 1);

    public static Map byCode = null;
    public final short code;

    private SignatureScheme(final int v1, final int v2) {
        // Example: RSA_PKCS1_SHA256 (4, 1) gives 4 << 8 | 1 = 1025. The cast to short wraps values
        // above 32767: RSA_PKCS1_MD5_SHA1 (255, 1) gives 65281, which is stored as -255, and code
        // & 0xFFFF reads it back as 65281.
        this.code = (short) ((v1 << 8) | v2);
    }
}
