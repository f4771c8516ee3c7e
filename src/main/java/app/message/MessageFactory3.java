/*
 * Creates an empty message instance chosen by the index given at construction, mapping indexes 0
 * to 28 to fixed classes. The index is separate from the classes' getId values. For example, index
 * 21 builds a Circle, whose id is 28.
 */
package app.message;
import app.message.Route;

import app.protocol.MessageBuilder;
import app.protocol.ProtocolMessage;

public final class MessageFactory3 implements MessageBuilder {
	/**
	 * This is fixed at construction, so each factory instance always builds the same class.
	 */
	public final int type;

	public MessageFactory3(int i) {
		this.type = i;
	}

	@Override
	public final ProtocolMessage build() {
		switch (this.type) {
			case 0:
				return new ApplePayStripeAccountRequestData();
			case 1:
				return new ApplePayStripeAccountResponseData();
			case 2:
				return new ApplePayStripePaymentRequestData();
			case 3:
				return new ApplePayStripePaymentResponseData();
			case 4:
				return new ApplePayTokenData();
			case 5:
				return new CardAccountRequestData();
			case 6:
				return new CardAccountResponseData();
			case 7:
				return new CardPaymentRequestData();
			case 8:
				return new CardPaymentResponseData();
			case 9:
				return new Message9();
			case 10:
				return new Message10();
			case 11:
				return new Message11();
			case 12:
				return new Message12();
			case 13:
				return new Message13();
			case 14:
				return new Message14();
			case 15:
				return new Message15();
			case 16:
				return new FawryPaymentRequestData();
			case 17:
				return new FawryPaymentResponseData();
			case 18:
				return new GeneralOperationResponse();
			case 19:
				return new Address();
			case 20:
				return new Area();
			case 21:
				return new Circle();
			case 22:
				return new Distance();
			case 23:
				return new Location2();
			case 24:
				return new Place();
			case 25:
				return new Point2();
			case 26:
				return new Polygon();
			case 27:
				return new Region();
			case 28:
				return new Route();
			// Any index outside 0 to 28, negative ones included, builds a RouteLeg instead of
			// failing.
			default:
				return new RouteLeg();
		}
	}
}
