/*
 * Builds a WrappedFragment for a deferred pay-gate account from the ride alone, after casting the
 * decoded response to DeferredResponseData, which throws ClassCastException when the message has
 * another type.
 */
package app.paygate;

import androidx.fragment.app.n_2;

import app.message.DeferredResponseData;
import app.message.ResponseBase;
import app.message.TypeRegistry;
import app.ui.fragment.WrappedFragment;

import network.settings.Ride;

final public class DeferredPayGateFactory extends PayGateFactory {


    public DeferredPayGateFactory(TypeRegistry serializer) {
        super(serializer);
    }

    @Override
    public final n_2 buildFragment(Ride ride, ResponseBase responseBase) {
        DeferredResponseData deferredData = (DeferredResponseData) responseBase;
        return new WrappedFragment(ride);
    }

}
