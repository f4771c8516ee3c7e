package hashing;

/** Hashes a byte array (a message digest's digest). */
public interface ByteHasher {
    byte[] hash(byte[] bytes);
}
