/*
 * Builds a ScreenArgs for an extra pay-gate account: the decoded response is cast to
 * ExtraResponseData, and its first name, last name, e-mail and phone follow the ride, each null
 * when nothing was decoded.
 */
package app.paygate;

import androidx.fragment.app.n_2;

import app.message.ExtraResponseData;
import app.message.ResponseBase;
import app.message.TypeRegistry;
import app.screen.args.ScreenArgs;

import network.settings.Ride;

final public class ExtraPayGateFactory extends PayGateFactory {


    public ExtraPayGateFactory(TypeRegistry serializer) {
        super(serializer);
    }

    @Override
    public final n_2 buildFragment(Ride ride, ResponseBase responseBase) {
        ExtraResponseData extraData = (ExtraResponseData) responseBase;
        return new ScreenArgs(ride, extraData == null ? null : extraData.firstName, extraData == null ? null : extraData.lastName, extraData == null ? null : extraData.email, extraData == null ? null : extraData.phoneNumber);
    }
}
