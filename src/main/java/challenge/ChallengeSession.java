package challenge;

/**
 * The ids of a 3-D Secure 2 challenge session that each challenge request repeats: the server's
 * and the SDK's transaction ids, the protocol version and the encrypted device data.
 */
public final class ChallengeSession {
    public final String threeDSServerTransID;
    public final String sdkTransID;
    public final String messageVersion;
    public final String deviceDataEncrypted;

    public ChallengeSession(String threeDSServerTransID, String sdkTransID, String messageVersion,
                            String deviceDataEncrypted) {
        this.threeDSServerTransID = threeDSServerTransID;
        this.sdkTransID = sdkTransID;
        this.messageVersion = messageVersion;
        this.deviceDataEncrypted = deviceDataEncrypted;
    }
}
