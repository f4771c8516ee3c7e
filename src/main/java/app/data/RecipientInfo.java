/*
 * Holds the outcome of a verification-code request, built from either a phone or an email
 * response: result, code length, start time, retry time and channel.
 */
package app.data;

import app.api.EmailVerificationResponse;
import api.PhoneVerificationResponse;
import app.api.EmailVerificationResult;

import app.message.ChannelType;

public final class RecipientInfo {

	public final EmailVerificationResult type;
	public final long startTime;
	public final int count;
	public final long endTime;
	public final ChannelType channel;

	public RecipientInfo(PhoneVerificationResponse response) {
		type = response.result;
		count = response.codeLength;
		startTime = response.sentAt;
		endTime = response.retryAt;
		channel = response.channel;
	}

	public RecipientInfo(EmailVerificationResponse response) {
		type = response.result;
		count = response.codeLength;
		// For email, the start time is the server time and the channel is always EMAIL.
		startTime = response.serverTime;
		endTime = response.retryAt;
		channel = ChannelType.EMAIL;
	}
}
