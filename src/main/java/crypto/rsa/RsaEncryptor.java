/*
 * Encrypts text with an RSA public key given as Base64 text and returns the cipher text as Base64.
 * It also exposes the encoded bytes of the key held in keyHolder as Base64. Both methods turn
 * strings into UTF-8 bytes and use Android's default Base64 flags, which wrap encoded output onto
 * several lines.
 */
package crypto.rsa;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import app.checkout2.EventFactory;

import app.util3.Lazy;

import encryption.Encryptor;

public final class RsaEncryptor implements Encryptor {

    public static final Charset utf8 = StandardCharsets.UTF_8;
    public final Lazy keyHolder =
            new Lazy(new EventFactory(26));

    /**
     * The key must be Base64 of an X.509 encoded RSA public key. With PKCS#1 v1.5 padding the
     * input may be at most the modulus length minus 11 bytes, for example 245 bytes for a 2048-bit
     * key; anything longer makes doFinal throw.
     */
    public final String encrypt(final String input, final String key) {
        try {
            final byte[] publicKeyBytes =
                    Base64.decode(key.getBytes(utf8), Base64.DEFAULT);
            final X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
            final PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);
            final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(input.getBytes(utf8)), Base64.DEFAULT);
        } catch (final Exception e) {
            // Every failure is rethrown unchecked with its cause attached, including a malformed
            // key, an oversize input or a null argument that fails on getBytes.
            throw new RuntimeException("Encryption exception", e);
        }
    }

    /**
     * Casts the value from keyHolder to SecretKey, so a holder that yields any other type fails
     * here with ClassCastException.
     */
    public final String getEncodedKey() {
        return Base64.encodeToString(((SecretKey) keyHolder.get()).getEncoded(), Base64.DEFAULT);
    }
}
