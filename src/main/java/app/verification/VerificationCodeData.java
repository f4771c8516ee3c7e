package app.verification;

import api.CodeSendStatus;
import app.message.ChannelType;

/**
 * The server's answer to a code request: whether the code was sent (or had been sent already), where to,
 * how long the code is, the time (epoch milliseconds) before which no new code can be asked for, and the
 * channel it went through.
 */
public final class VerificationCodeData {

    public final CodeSendStatus status;
    public final String sentTo;
    public final int codeLength;
    public final long retryAt;
    public final ChannelType deliveryChannelType;

    public VerificationCodeData(CodeSendStatus status, String sentTo, int codeLength, long retryAt,
            ChannelType deliveryChannelType) {
        this.status = status;
        this.sentTo = sentTo;
        this.codeLength = codeLength;
        this.retryAt = retryAt;
        this.deliveryChannelType = deliveryChannelType;
    }

    @Override
    public String toString() {
        return "VerificationCodeData{status=" + status + ", codeLength=" + codeLength + ", retryAt=" + retryAt
                + ", deliveryChannelType=" + deliveryChannelType + "}";
    }
}
