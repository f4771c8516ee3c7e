package app.crypto.impl;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs values with the current key: encode gives the URL-safe Base64 form (without padding) of the
 * value's HMAC-SHA256 under the key.
 */
public final class ValueEncoder {
    private final SecretKeySpec key;

    public ValueEncoder(byte[] key) {
        this.key = new SecretKeySpec(key, "HmacSHA256");
    }

    public SecretKeySpec currentKey() {
        return key;
    }

    public String encode(SecretKeySpec key, String value) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(key);
            byte[] signature = mac.doFinal(value.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(signature);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("HmacSHA256 is not available", e);
        }
    }
}
