/*
 * Creates an empty message object for a numeric type index. Each factory instance is bound to one
 * index and builds a new object on every build() call. Indices 0 to 28 each map to their own
 * class, and any other value, negative included, builds a TripSummary.
 */
package app.api;

import app.protocol.MessageBuilder;
import app.protocol.ProtocolMessage;

public final class MessageFactory implements MessageBuilder
{
    /**
     * Fixed at construction, so one factory always produces the same class.
     */
    public final int typeId;
    
    public MessageFactory(final int typeId) {
        this.typeId = typeId;
    }
    
    @Override
    public final ProtocolMessage build() {
        // For example, new MessageFactory(15).build() returns a new TariffMessage, while 29 or -1
        // falls through to the default and returns a TripSummary. A new instance is made on every
        // call; nothing is cached.
        switch (this.typeId) {
            case 0: {
                return new Message0();
            }
            case 1: {
                return new Message1();
            }
            case 2: {
                return new SendCreditRequest();
            }
            case 3: {
                return new Message3();
            }
            case 4: {
                return new Message4();
            }
            case 5: {
                return new Message5();
            }
            case 6: {
                return new Message6();
            }
            case 7: {
                return new Message7();
            }
            case 8: {
                return new Message8();
            }
            case 9: {
                return new Message9();
            }
            case 10: {
                return new Message10();
            }
            case 11: {
                return new StopPoint();
            }
            case 12: {
                return new Message12();
            }
            case 13: {
                return new Message13();
            }
            case 14: {
                return new Message14();
            }
            case 15: {
                return new TariffMessage();
            }
            case 16: {
                return new Message16();
            }
            case 17: {
                return new Message17();
            }
            case 18: {
                return new Message18();
            }
            case 19: {
                return new TaximeterLeg();
            }
            case 20: {
                return new Message20();
            }
            case 21: {
                return new Message21();
            }
            case 22: {
                return new Message22();
            }
            case 23: {
                return new Message23();
            }
            case 24: {
                return new Message24();
            }
            case 25: {
                return new Message25();
            }
            case 26: {
                return new Message26();
            }
            case 27: {
                return new Message27();
            }
            case 28: {
                return new TripRouteVariantsResponse();
            }
            default: {
                return new TripSummary();
            }
        }
    }
}
