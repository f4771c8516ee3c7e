package messaging;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import app.threeds.crypto.ScopedCache;

/**
 * The 3-D Secure message sealing: each challenge request goes out as a compact JWE ("dir" key,
 * A128CBC-HS256) carrying the SDK-to-ACS counter; each answer is opened by ScopedCache.decryptCres,
 * which checks and advances counterAtoS when checkCounter is on.
 */
public final class DefaultMessageTransformer implements MessageTransformer {
    public final boolean checkCounter;
    // Counters of the messages sent (SDK to ACS) and received (ACS to SDK); both wrap as bytes.
    public byte counterSdkToAcs;
    public byte counterAtoS;

    private final SecureRandom random = new SecureRandom();

    public DefaultMessageTransformer(boolean checkCounter) {
        this.checkCounter = checkCounter;
    }

    /** A JWE part is usable when it is present and not empty. */
    public static boolean isValid(String part) {
        return part != null && !part.isEmpty();
    }

    @Override
    public String encrypt(JSONObject challengeRequest, SecretKey secretKey) {
        try {
            challengeRequest.put("sdkCounterStoA", String.format(Locale.ROOT, "%03d", counterSdkToAcs));
            JSONObject header = new JSONObject();
            header.put("alg", "dir");
            header.put("enc", "A128CBC-HS256");
            String headerB64 = base64Url(header.toString().getBytes(StandardCharsets.UTF_8));

            // A128CBC-HS256: the first half of the key signs, the second half encrypts.
            byte[] key = secretKey.getEncoded();
            if (key.length != 32) {
                throw new IllegalArgumentException("A128CBC-HS256 needs a 256-bit key");
            }
            byte[] macKey = Arrays.copyOfRange(key, 0, 16);
            byte[] encKey = Arrays.copyOfRange(key, 16, 32);
            byte[] iv = new byte[16];
            random.nextBytes(iv);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encKey, "AES"), new IvParameterSpec(iv));
            byte[] cipherText = cipher.doFinal(challengeRequest.toString().getBytes(StandardCharsets.UTF_8));

            byte[] aad = headerB64.getBytes(StandardCharsets.US_ASCII);
            ByteArrayOutputStream signed = new ByteArrayOutputStream();
            signed.write(aad);
            signed.write(iv);
            signed.write(cipherText);
            signed.write(ByteBuffer.allocate(8).putLong(aad.length * 8L).array());
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(macKey, "HmacSHA256"));
            byte[] tag = Arrays.copyOf(mac.doFinal(signed.toByteArray()), 16);

            counterSdkToAcs++;
            if (counterSdkToAcs == 0) {
                throw new IllegalArgumentException("SDK to ACS counter is zero");
            }
            // No encrypted key with "dir": the second part stays empty.
            return headerB64 + ".." + base64Url(iv) + "." + base64Url(cipherText) + "." + base64Url(tag);
        } catch (GeneralSecurityException | JSONException | java.io.IOException e) {
            throw new IllegalStateException("Cannot encrypt the challenge request", e);
        }
    }

    @Override
    public JSONObject decrypt(String message, SecretKey secretKey) {
        ScopedCache cache = new ScopedCache();
        cache.setParent(this);
        cache.setOwner(secretKey);
        try {
            return cache.decryptCres(message);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new IllegalStateException("Cannot decrypt the challenge response", e);
        }
    }

    private static String base64Url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
