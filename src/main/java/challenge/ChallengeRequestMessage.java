/*
 * An immutable challenge request. The constructor copies its nine arguments into the final fields
 * in declaration order, and nothing changes them afterwards.
 */
package challenge;

/** A 3-D Secure 2 challenge request (CReq) of a session, as ScopedCache.createChallengeRequest builds it. */
public final class ChallengeRequestMessage {
    public final String messageVersion;
    public final String threeDSServerTransId;
    public final String challengeWindowSize;
    public final String challengeDataEntry;
    public final String challengeExtraEntry;
    public final String messageType;
    public final String deviceDataEncrypted;
    public final String sdkTransId;
    /**
     * An int kept as given; this class never reads or checks its value.
     */
    public final int flags;

    /**
     * All eight strings share one type, so the compiler cannot catch two swapped arguments. Pass
     * them in the field order shown above.
     */
    public ChallengeRequestMessage(String messageVersion, String threeDSServerTransId, String challengeWindowSize,
                                   String challengeDataEntry, String challengeExtraEntry, String messageType,
                                   String deviceDataEncrypted, String sdkTransId, int flags) {
        this.messageVersion = messageVersion;
        this.threeDSServerTransId = threeDSServerTransId;
        this.challengeWindowSize = challengeWindowSize;
        this.challengeDataEntry = challengeDataEntry;
        this.challengeExtraEntry = challengeExtraEntry;
        this.messageType = messageType;
        this.deviceDataEncrypted = deviceDataEncrypted;
        this.sdkTransId = sdkTransId;
        this.flags = flags;
    }
}
