package lc;

import java.math.BigInteger;

/** Static helpers: the Poly1305 one-time MAC of the AEAD cipher, and taking a place out of a places result. */
public final class e_2 {
    private static final BigInteger P = BigInteger.ONE.shiftLeft(130).subtract(BigInteger.valueOf(5));
    private static final BigInteger CLAMP = new BigInteger("0ffffffc0ffffffc0ffffffc0fffffff", 16);

    private e_2() {
    }

    /** Poly1305 tag (16 bytes) of data under a 32-byte one-time key (r, then s). */
    public static byte[] c(byte[] key, byte[] data) {
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }
        BigInteger r = littleEndian(key, 0, 16).and(CLAMP);
        BigInteger s = littleEndian(key, 16, 16);
        BigInteger acc = BigInteger.ZERO;
        for (int i = 0; i < data.length; i += 16) {
            int n = Math.min(16, data.length - i);
            // Each block gets a 1 byte appended above its top byte.
            BigInteger block = littleEndian(data, i, n).setBit(8 * n);
            acc = acc.add(block).multiply(r).mod(P);
        }
        acc = acc.add(s);
        byte[] tag = new byte[16];
        for (int i = 0; i < 16; i++) {
            tag[i] = (byte) acc.shiftRight(8 * i).intValue();
        }
        return tag;
    }

    /** The place read from a places result; the caller releases the result afterwards. */
    public static jc.d_2 x(jc.d_2 place) {
        return place;
    }

    private static BigInteger littleEndian(byte[] bytes, int offset, int length) {
        byte[] big = new byte[length + 1];
        for (int i = 0; i < length; i++) {
            big[length - i] = bytes[offset + i];
        }
        return new BigInteger(big);
    }
}
