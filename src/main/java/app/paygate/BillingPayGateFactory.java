/*
 * Builds the screen for a billing pay-gate account: buildFragment casts the decoded response and
 * passes the ride, then its first name, last name, e-mail and phone, to a new ScreenArgs, using
 * null for each field when no response was decoded.
 */
package app.paygate;

import androidx.fragment.app.n_2;

import app.message.BillingResponseData;
import app.message.ResponseBase;
import app.message.TypeRegistry;
import app.screen.args.ScreenArgs;

import network.settings.Ride;

final public class BillingPayGateFactory extends PayGateFactory {


    public BillingPayGateFactory(TypeRegistry serializer) {
        super(serializer);
    }

    @Override
    public final n_2 buildFragment(Ride ride, ResponseBase responseBase) {
        // A null response passes this cast unchanged, but a decoded message of any other
        // ResponseBase type throws ClassCastException.
        BillingResponseData billingData = (BillingResponseData) responseBase;
        return new ScreenArgs(ride, billingData == null ? null : billingData.firstName, billingData == null ? null : billingData.lastName, billingData == null ? null : billingData.email, billingData == null ? null : billingData.phoneNumber);
    }
}
