/*
 * Holds one authentication response as eleven final strings and a list of message extensions; the
 * constructor stores each argument unchanged, keeping the list by reference.
 */
package authresult;

import java.util.List;

/** The ARes (authentication response) of a 3-D Secure 2 result, as the server passes it on. */
public final class Ares {
    public final String threeDSServerTransId;
    /**
     * Kept as text rather than a boolean, so readers compare the string themselves.
     */
    public final String acsChallengeMandated;
    public final String acsSignedContent;
    public final String acsTransId;
    public final String acsUrl;
    public final String authenticationType;
    public final String cardholderInfo;
    // Null when the answer has no "messageExtension" array.
    public final List<MessageExtension> messageExtension;
    public final String messageType;
    public final String messageVersion;
    public final String sdkTransId;
    public final String transStatus;

    /**
     * Arguments follow the order of the fields; since eleven of them are strings, swapping two
     * still compiles but puts values in the wrong fields.
     */
    public Ares(String threeDSServerTransId, String acsChallengeMandated, String acsSignedContent, String acsTransId,
                String acsUrl, String authenticationType, String cardholderInfo, List<MessageExtension> messageExtension,
                String messageType, String messageVersion, String sdkTransId, String transStatus) {
        this.threeDSServerTransId = threeDSServerTransId;
        this.acsChallengeMandated = acsChallengeMandated;
        this.acsSignedContent = acsSignedContent;
        this.acsTransId = acsTransId;
        this.acsUrl = acsUrl;
        this.authenticationType = authenticationType;
        this.cardholderInfo = cardholderInfo;
        this.messageExtension = messageExtension;
        this.messageType = messageType;
        this.messageVersion = messageVersion;
        this.sdkTransId = sdkTransId;
        this.transStatus = transStatus;
    }
}
