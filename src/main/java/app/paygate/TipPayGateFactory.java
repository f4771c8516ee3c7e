/*
 * Builds a PayGateFragment for a tip account from the ride only, after casting the decoded
 * response to TipResponseData, which throws ClassCastException for a message of another type.
 */
package app.paygate;

import androidx.fragment.app.n_2;

import app.message.ResponseBase;
import app.message.TipResponseData;
import app.message.TypeRegistry;
import app.ui2.PayGateFragment;

import network.settings.Ride;

final public class TipPayGateFactory extends PayGateFactory {


    public TipPayGateFactory(TypeRegistry serializer) {
        super(serializer);
    }

    @Override
    public final n_2 buildFragment(Ride ride, ResponseBase responseBase) {
        TipResponseData tipData = (TipResponseData) responseBase;
        return new PayGateFragment(ride);
    }
}
