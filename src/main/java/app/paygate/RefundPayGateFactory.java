/*
 * Builds an ArgumentFragment for a refund account from the ride only; the decoded response is
 * first cast to RefundResponseData, so a message of another type throws ClassCastException.
 */
package app.paygate;

import androidx.fragment.app.n_2;

import app.fragment2.ArgumentFragment;
import app.message.RefundResponseData;
import app.message.ResponseBase;
import app.message.TypeRegistry;

import network.settings.Ride;

final public class RefundPayGateFactory extends PayGateFactory {


    public RefundPayGateFactory(TypeRegistry serializer) {
        super(serializer);
    }

    @Override
    public final n_2 buildFragment(Ride ride, ResponseBase responseBase) {
        RefundResponseData refundData = (RefundResponseData) responseBase;
        return new ArgumentFragment(ride);
    }
}
