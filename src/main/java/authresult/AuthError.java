package authresult;

/**
 * The "error" object of a 3-D Secure 2 answer: the transaction ids it belongs to and what the
 * failing component reported. The optional fields are null when the answer leaves them out.
 */
public final class AuthError {
    public final String threeDSServerTransID;
    public final String acsTransID;
    public final String dsTransID;
    public final String errorCode;
    public final String errorComponent;
    public final String errorDescription;
    public final String errorDetail;
    public final String errorMessageType;
    public final String messageType;
    public final String messageVersion;
    public final String sdkTransID;

    public AuthError(String threeDSServerTransID, String acsTransID, String dsTransID, String errorCode,
                     String errorComponent, String errorDescription, String errorDetail,
                     String errorMessageType, String messageType, String messageVersion, String sdkTransID) {
        this.threeDSServerTransID = threeDSServerTransID;
        this.acsTransID = acsTransID;
        this.dsTransID = dsTransID;
        this.errorCode = errorCode;
        this.errorComponent = errorComponent;
        this.errorDescription = errorDescription;
        this.errorDetail = errorDetail;
        this.errorMessageType = errorMessageType;
        this.messageType = messageType;
        this.messageVersion = messageVersion;
        this.sdkTransID = sdkTransID;
    }
}
