package encryption;

/** Encrypts text with a public key; both the key and the result are Base64 text. */
public interface Encryptor {
    String encrypt(String input, String key);
}
