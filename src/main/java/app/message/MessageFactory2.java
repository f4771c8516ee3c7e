/*
 * Creates a new, empty message object from a small type index fixed at construction. Each build
 * call returns a fresh instance, so callers can fill one per read without sharing state.
 */
package app.message;

import app.protocol.MessageBuilder;
import app.protocol.ProtocolMessage;

public final class MessageFactory2 implements MessageBuilder
{
    /**
     * An index into the switch in build, not the message's wire id: index 19 builds ServerError,
     * whose getId is 128.
     */
    public final int typeId;

    public MessageFactory2(final int typeId)
    {
        this.typeId = typeId;
    }

    @Override
    public final ProtocolMessage build()
    {
        // Indices 0 to 28 each pick a class. Any other value, negative ones included, falls to the
        // default and builds a ZainCashPaymentRequestData, so an out-of-range index does not fail
        // here.
        switch (typeId)
        {
            // Indices 2 to 5 build base classes directly, such as RequestBase and ResponseBase,
            // which subclasses in this package extend.
            case 0:
                return new PUIDList();
            case 1:
                return new PartyLocationNotification();
            case 2:
                return new RequestBase();
            case 3:
                return new ResponseBase();
            case 4:
                return new PaymentRequestBase();
            case 5:
                return new PaymentOrderResponseData();
            case 6:
                return new Ping();
            case 7:
                return new PixAccountRequestData();
            case 8:
                return new PixAccountResponseData();
            case 9:
                return new PixPaymentRequestData();
            case 10:
                return new PixPaymentResponseData();
            case 11:
                return new Pong();
            case 12:
                return new RahalAccountRequestData();
            case 13:
                return new MessageType13();
            case 14:
                return new MessageType14();
            case 15:
                return new MessageType15();
            case 16:
                return new ReconnectEvent();
            case 17:
                return new MessageType17();
            case 18:
                return new MessageType18();
            case 19:
                return new ServerError();
            case 20:
                return new SessionReadyMessage();
            case 21:
                return new StringDoubleEntry();
            case 22:
                return new StringEntry();
            case 23:
                return new StringEntryCollection();
            case 24:
                return new Time();
            case 25:
                return new TimePUID();
            case 26:
                return new EmptyProto();
            case 27:
                return new ZainCashAccountRequestData();
            case 28:
                return new ZainCashAccountResponseData();
            default:
                return new ZainCashPaymentRequestData();
        }
    }
}
