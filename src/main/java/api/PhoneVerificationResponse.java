package api;

import app.api.EmailVerificationResult;
import app.message.ChannelType;

/**
 * The answer to a request for a phone code: the result, the code length, when the code was
 * sent and when a new one may be asked for, and the channel it went by.
 */
public class PhoneVerificationResponse {
    public EmailVerificationResult result;
    public int codeLength;
    public long sentAt;
    public long retryAt;
    public ChannelType channel;
}
