/*
 * Maps a small integer index to a fresh, empty protocol message object that a reader can then
 * fill. The index is fixed at construction, and each build call returns a new object of the mapped
 * class. The index is not the message's getId value: index 0 yields a Span, whose getId is 21.
 */
package app.message;
import app.message.WrappedMessage;
import app.message.IDealPaymentResponseData;
import app.message.IDealPaymentRequestData;
import app.message.IDealAccountResponseData;
import app.message.MpesaPaymentResponseData;
import app.message.MpesaPaymentRequestData;
import app.message.MpesaAccountResponseData;
import app.message.LocalizedString;
import app.message.IdentifiedMessageEntry;

import app.protocol.MessageBuilder;
import app.protocol.ProtocolMessage;

public final class MessageFactory implements MessageBuilder {
	/**
	 * Read only in build; any value outside 0 to 28 falls to the default.
	 */
	public final int id;

	public MessageFactory(int id) {
		this.id = id;
	}

	@Override
	public final ProtocolMessage build() {
		// Each case uses a no-argument constructor, so fields start at their defaults; for example
		// a Span has null latitude and longitude until they are merged.
		switch (id) {
		case 0: return new Span();
		case 1: return new Square();
		case 2: return new Waypoint();
		case 3: return new FactoryMessage3();
		case 4: return new FactoryMessage4();
		case 5: return new FactoryMessage5();
		case 6: return new FactoryMessage6();
		case 7: return new FactoryMessage7();
		case 8: return new IDealAccountResponseData();
		case 9: return new IDealPaymentRequestData();
		case 10: return new IDealPaymentResponseData();
		case 11: return new IdentifiedMessageEntry();
		case 12: return new LocalizedString();
		case 13: return new MeteredLocationsMessage();
		case 14: return new Money();
		case 15: return new MpesaAccountRequestData();
		case 16: return new MpesaAccountResponseData();
		case 17: return new MpesaPaymentRequestData();
		case 18: return new MpesaPaymentResponseData();
		case 19: return new MtnAccountRequestData();
		case 20: return new MtnAccountResponseData();
		case 21: return new MtnPaymentRequestData();
		case 22: return new MtnPaymentResponseData();
		case 23: return new MyLocationNotification();
		case 24: return new WrappedMessage();
		case 25: return new FactoryMessage25();
		case 26: return new FactoryMessage26();
		case 27: return new FactoryMessage27();
		case 28: return new FactoryMessage28();
		}
		// For an id such as 29 or -1 no case matches, and an Address2 built with two zero longs is
		// returned, so build always returns an object.
		return new Address2(0L, 0L);
	}
}
