package jose;

import com.nimbusds.jose.Algorithm;

/**
 * A JWE content-encryption method by name and content key length. SHORT_KEY_METHOD (A128GCM) is
 * the method whose direct key is cut to its trailing keyBitLength / 8 bytes. Equal to a JOSE
 * algorithm of the same name.
 */
public final class ContentEncryption {
    public static final ContentEncryption SHORT_KEY_METHOD = new ContentEncryption("A128GCM", 128);

    public final String name;
    public final int keyBitLength;

    public ContentEncryption(String name, int keyBitLength) {
        this.name = name;
        this.keyBitLength = keyBitLength;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ContentEncryption) {
            return name.equals(((ContentEncryption) other).name);
        }
        return other instanceof Algorithm && name.equals(((Algorithm) other).getName());
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
