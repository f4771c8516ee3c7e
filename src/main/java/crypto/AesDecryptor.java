package crypto;

import java.util.function.Supplier;

/** Decrypts the app's encrypted pages with AES-GCM; keyProvider gives the secret key to use. */
public final class AesDecryptor {
    public final Supplier<Object> keyProvider;

    public AesDecryptor(Supplier<Object> keyProvider) {
        this.keyProvider = keyProvider;
    }
}
