/*
 * Produces an XChaCha20 keystream from a 32-byte key, a 24-byte nonce and a starting block
 * counter. The first 16 bytes of the nonce and the key are mixed through the round function to
 * derive a subkey. The subkey, the block counter and the last 8 nonce bytes then form an ordinary
 * 64-byte ChaCha block. xorKeyStream walks the input in 64-byte steps, requesting one keystream
 * block per step with counter + step index.
 */
package app.crypto;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.security.InvalidKeyException;
import java.util.Arrays;

import l7.t_2;

public final class XChaCha20Cipher {
   /**
    * The four fixed state words, read from the 16 bytes as little-endian ints.
    */
   public static final int[] CONSTANTS = toIntArray(
      new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107}
   );
   public final int[] key;
   public final int counter;

   public XChaCha20Cipher(int counter, byte[] keyBytes) throws InvalidKeyException {
      // Any length other than 32 is rejected, so key always holds exactly 8 words.
      if (keyBytes.length != 32) {
         throw new InvalidKeyException("The key length in bytes must be 32.");
      } else {
         this.key = toIntArray(keyBytes);
         this.counter = counter;
      }
   }

   /**
    * Mixes four state words in place using add, xor and rotate steps with rotations of 16, 12, 8
    * and 7 bits. Java masks int shift counts to 5 bits, so value >>> -16 equals value >>> 16, and
    * each OR forms a left rotation.
    */
   public static void quarterRound(int a, int b, int c, int d, int[] state) {
      int value = state[a] + state[b];
      state[a] = value;
      value ^= state[d];
      state[d] = value << 16 | value >>> -16;
      value = state[c] + state[d];
      state[c] = value;
      value ^= state[b];
      state[b] = value << 12 | value >>> -12;
      value = state[a] + state[b];
      state[a] = value;
      value ^= state[d];
      state[d] = value << 8 | value >>> -8;
      value = state[c] + state[d];
      state[c] = value;
      value ^= state[b];
      state[b] = value << 7 | value >>> -7;
   }

   /**
    * Runs ten iterations, each a column round (indices 0,4,8,12 and so on) followed by a diagonal
    * round, for twenty rounds in total. The state is modified in place.
    */
   public static void doubleRound(int[] state) {
      for(int round = 0; round < 10; ++round) {
         quarterRound(0, 4, 8, 12, state);
         quarterRound(1, 5, 9, 13, state);
         quarterRound(2, 6, 10, 14, state);
         quarterRound(3, 7, 11, 15, state);
         quarterRound(0, 5, 10, 15, state);
         quarterRound(1, 6, 11, 12, state);
         quarterRound(2, 7, 8, 13, state);
         quarterRound(3, 4, 9, 14, state);
      }
   }

   /**
    * Reads as many little-endian ints as fit. A 24-byte nonce gives 6 words, and any trailing
    * bytes that do not fill a whole word are not read.
    */
   public static int[] toIntArray(byte[] bytes) {
      IntBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
      int[] words = new int[buffer.remaining()];
      buffer.get(words);
      return words;
   }

   public final ByteBuffer keystreamBlock(int blockCounter, byte[] nonce) {
      int[] nonceWords = toIntArray(nonce);
      // The error message reports the size in bits as words × 32, so 4 words are reported as
      // 128-bit.
      if (nonceWords.length != 6) {
         throw new IllegalArgumentException(
            String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", nonceWords.length * 32)
         );
      } else {
         int[] block = new int[16];
         int[] subState = new int[16];
         int[] constants = CONSTANTS;
         // Subkey derivation state: constants in words 0-3, key in words 4-11, nonce words 0-3 in
         // words 12-15.
         System.arraycopy(constants, 0, subState, 0, constants.length);
         int offset = constants.length;
         System.arraycopy(this.key, 0, subState, offset, 8);
         subState[12] = nonceWords[0];
         subState[13] = nonceWords[1];
         subState[14] = nonceWords[2];
         subState[15] = nonceWords[3];
         doubleRound(subState);
         // the subkey is made of words 0-3 and 12-15 of the mixed state
         subState[4] = subState[12];
         subState[5] = subState[13];
         subState[6] = subState[14];
         subState[7] = subState[15];
         int[] subKey = Arrays.copyOf(subState, 8);
         System.arraycopy(constants, 0, block, 0, constants.length);
         System.arraycopy(subKey, 0, block, constants.length, 8);
         // Word 12 carries the 32-bit block counter and word 13 is held at zero. Nonce words 4 and
         // 5 fill the last two positions.
         block[12] = blockCounter;
         block[13] = 0;
         block[14] = nonceWords[4];
         block[15] = nonceWords[5];
         // The rounds run on a copy so the untouched block can be added back afterwards, word by
         // word.
         int[] working = (int[])block.clone();
         doubleRound(working);

         for(int i = 0; i < 16; ++i) {
            block[i] += working[i];
         }

         // The 16 words are written as 64 little-endian bytes.
         ByteBuffer output = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
         output.asIntBuffer().put(block, 0, 16);
         return output;
      }
   }

   /**
    * Steps through the input in 64-byte blocks, where block i uses counter + i, so the caller's
    * counter sets the position in the stream.
    */
   public final void xorKeyStream(byte[] nonce, ByteBuffer output, ByteBuffer input) {
      int remaining = input.remaining();
      int fullBlocks = remaining / 64;
      // One block more than the number of whole blocks covers the tail. For example, 130 bytes
      // gives 2 whole blocks, 3 calls, and a last length of 130 % 64 = 2. An exact multiple of 64
      // ends with a call of length 0.
      int blockCount = fullBlocks + 1;
      int index = 0;

      while(true) {
         if (index >= blockCount) {
            return;
         }

         ByteBuffer keystream = this.keystreamBlock(this.counter + index, nonce);
         if (index == blockCount - 1) {
            t_2.H(output, input, keystream, remaining % 64);
         } else {
            t_2.H(output, input, keystream, 64);
         }

         ++index;
      }
   }
}
