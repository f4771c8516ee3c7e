/*
 * Creates an empty message object from a numeric index for a second set of message classes. A
 * factory is bound to one index when it is built, and every build() call returns a new instance.
 * Most classes come from this package; the last four ids and the default come from app.message.
 */
package app.api;

import app.message.ApplePayPaymentRequestData;
import app.message.ApplePayAccountRequestData;
import app.message.AckMessage;
import app.message.ApplePayAccountResponseData;
import app.message.ApplePayPaymentResponseData;
import app.protocol.MessageBuilder;
import app.protocol.ProtocolMessage;

public final class ServiceMessageFactory implements MessageBuilder
{
    /**
     * Fixed at construction, so every build() from one instance returns the same class.
     */
    public final int typeId;
    
    public ServiceMessageFactory(final int typeId) {
        this.typeId = typeId;
    }
    
    @Override
    public final ProtocolMessage build() {
        // Ids 0 to 28 map one to one. Any other id, negative included, yields ApplePayPaymentResponseData
        // instead of failing.
        switch (this.typeId) {
            case 0: {
                return new ServiceMessage0();
            }
            case 1: {
                return new ServiceMessage1();
            }
            case 2: {
                return new ServiceMessage2();
            }
            case 3: {
                return new ServiceMessage3();
            }
            case 4: {
                return new ServiceMessage4();
            }
            case 5: {
                return new ServiceMessage5();
            }
            case 6: {
                return new ServiceMessage6();
            }
            case 7: {
                // Index 7 builds a plain BaseAdmin, the base class that Admin extends, not an
                // Admin.
                return new BaseAdmin();
            }
            case 8: {
                return new ServiceMessage8();
            }
            case 9: {
                return new ServiceMessage9();
            }
            case 10: {
                return new ServiceMessage10();
            }
            case 11: {
                return new ServiceMessage11();
            }
            case 12: {
                return new WalletCouponTopUpRequest();
            }
            case 13: {
                return new ServiceMessage13();
            }
            case 14: {
                return new ServiceMessage14();
            }
            case 15: {
                return new ServiceMessage15();
            }
            case 16: {
                return new WalletTopUpRequest();
            }
            case 17: {
                return new TransactionRecord();
            }
            case 18: {
                return new ServiceMessage18();
            }
            case 19: {
                return new ServiceMessage19();
            }
            case 20: {
                // TripParam is also the element type that WalletTripAvailabilityRequest, at index
                // 21, collects.
                return new TripParam();
            }
            case 21: {
                return new WalletTripAvailabilityRequest();
            }
            case 22: {
                return new ServiceMessage22();
            }
            case 23: {
                return new RegionRecord();
            }
            case 24: {
                return new WorkingZone();
            }
            case 25: {
                return new AckMessage();
            }
            case 26: {
                return new ApplePayAccountRequestData();
            }
            case 27: {
                return new ApplePayAccountResponseData();
            }
            case 28: {
                return new ApplePayPaymentRequestData();
            }
            default: {
                return new ApplePayPaymentResponseData();
            }
        }
    }
}
