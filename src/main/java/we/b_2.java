package we;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidKeyException;

/**
 * The XChaCha20 stream cipher (24-byte nonces) of the AEAD cipher. The first constructor argument
 * is the block counter the stream starts at: 1 for the payload, 0 for the block that yields the
 * one-time MAC key.
 */
public final class b_2 {
    private static final int BLOCK = 64;
    private static final int[] SIGMA = {0x61707865, 0x3320646e, 0x79622d32, 0x6b206574};

    private final int initialCounter;
    private final int[] key;

    public b_2(int initialCounter, byte[] key) throws InvalidKeyException {
        if (key.length != 32) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        this.initialCounter = initialCounter;
        this.key = toInts(key, 0, 8);
    }

    /** The key stream block for the counter and 24-byte nonce (64 bytes, little-endian words). */
    public ByteBuffer a(int counter, byte[] nonce) {
        int[] state = initialState(nonce, counter);
        int[] block = new int[16];
        chachaBlock(state, block, true);
        ByteBuffer buffer = ByteBuffer.allocate(BLOCK).order(ByteOrder.LITTLE_ENDIAN);
        for (int word : block) {
            buffer.putInt(word);
        }
        buffer.flip();
        return buffer;
    }

    /** XORs all of input with the key stream for the nonce, from the initial counter on, into output. */
    public void b(byte[] nonce, ByteBuffer output, ByteBuffer input) {
        if (nonce.length != 24) {
            throw new IllegalArgumentException("The nonce length in bytes must be 24.");
        }
        if (output.remaining() < input.remaining()) {
            throw new IllegalArgumentException("Given ByteBuffer output is too small");
        }
        int counter = initialCounter;
        while (input.hasRemaining()) {
            ByteBuffer stream = a(counter++, nonce);
            int n = Math.min(BLOCK, input.remaining());
            for (int i = 0; i < n; i++) {
                output.put((byte) (input.get() ^ stream.get()));
            }
        }
    }

    /** ChaCha20 state under the HChaCha20 subkey of the nonce's first 16 bytes, with the last 8 as nonce. */
    private int[] initialState(byte[] nonce, int counter) {
        int[] hState = new int[16];
        System.arraycopy(SIGMA, 0, hState, 0, 4);
        System.arraycopy(key, 0, hState, 4, 8);
        int[] n = toInts(nonce, 0, 4);
        System.arraycopy(n, 0, hState, 12, 4);
        int[] h = new int[16];
        chachaBlock(hState, h, false);
        int[] state = new int[16];
        System.arraycopy(SIGMA, 0, state, 0, 4);
        System.arraycopy(h, 0, state, 4, 4);
        System.arraycopy(h, 12, state, 8, 4);
        state[12] = counter;
        state[13] = 0;
        int[] tail = toInts(nonce, 16, 2);
        state[14] = tail[0];
        state[15] = tail[1];
        return state;
    }

    /** Twenty rounds over state into out; the input is added back only for ChaCha20, not for HChaCha20. */
    private static void chachaBlock(int[] state, int[] out, boolean addInput) {
        int[] x = state.clone();
        for (int i = 0; i < 10; i++) {
            quarterRound(x, 0, 4, 8, 12);
            quarterRound(x, 1, 5, 9, 13);
            quarterRound(x, 2, 6, 10, 14);
            quarterRound(x, 3, 7, 11, 15);
            quarterRound(x, 0, 5, 10, 15);
            quarterRound(x, 1, 6, 11, 12);
            quarterRound(x, 2, 7, 8, 13);
            quarterRound(x, 3, 4, 9, 14);
        }
        for (int i = 0; i < 16; i++) {
            out[i] = addInput ? x[i] + state[i] : x[i];
        }
    }

    private static void quarterRound(int[] x, int a, int b, int c, int d) {
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 7);
    }

    private static int[] toInts(byte[] bytes, int offset, int count) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes, offset, count * 4).order(ByteOrder.LITTLE_ENDIAN);
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            result[i] = buffer.getInt();
        }
        return result;
    }
}
