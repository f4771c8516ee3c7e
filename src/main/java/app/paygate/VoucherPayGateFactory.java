/*
 * Builds an account-message fragment for a voucher account, passing the ride and the decoded
 * response's reference code, which is null when no message was decoded.
 */
package app.paygate;

import androidx.fragment.app.n_2;

import app.account.model.FawryAccountMessage;
import app.message.ResponseBase;
import app.message.TypeRegistry;
import app.message.VoucherResponseData;

import network.settings.Ride;

final public class VoucherPayGateFactory extends PayGateFactory {


    public VoucherPayGateFactory(TypeRegistry serializer) {
        super(serializer);
    }

    @Override
    public final n_2 buildFragment(Ride ride, ResponseBase responseBase) {
        VoucherResponseData voucherData = (VoucherResponseData) responseBase;
        return new FawryAccountMessage(ride, voucherData == null ? null : voucherData.referenceCode);
    }
}
