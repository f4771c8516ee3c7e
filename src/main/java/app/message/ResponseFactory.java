/*
 * Builds a fresh message for an index: 0 gives an empty ZainCashPaymentResponseData, and any other
 * value, such as 1, gives a new ApiMessage.
 */
package app.message;

import app.api.ApiMessage;
import app.protocol.MessageBuilder;
import app.protocol.ProtocolMessage;

public final class ResponseFactory implements MessageBuilder {
	public final int id;

	public ResponseFactory(int id) {
		this.id = id;
	}

	@Override
	public final ProtocolMessage build() {
		switch (id) {
		case 0: return new ZainCashPaymentResponseData();
		}
		return new ApiMessage();
	}
}
