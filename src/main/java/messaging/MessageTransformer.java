package messaging;

import javax.crypto.SecretKey;

import org.json.JSONObject;

/** Seals the 3-D Secure challenge messages for the ACS and opens its answers, with the session key. */
public interface MessageTransformer {
    String encrypt(JSONObject challengeRequest, SecretKey secretKey);

    JSONObject decrypt(String message, SecretKey secretKey);
}
