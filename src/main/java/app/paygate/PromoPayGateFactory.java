package app.paygate;

import androidx.fragment.app.n_2;

import app.message.PixAccountResponseData;
import app.message.ResponseBase;
import app.message.TypeRegistry;
import app.ride.RideFragment;

import network.settings.Ride;

final public class PromoPayGateFactory extends PayGateFactory {


    public PromoPayGateFactory(TypeRegistry serializer) {
        super(serializer);
    }

    /**
     * Arguments follow the ride in this order: key, key type, full name, e-mail, phone. Each
     * is null when no response was decoded.
     */
    @Override
    public final n_2 buildFragment(Ride ride, ResponseBase responseBase) {
        // A Pix account's details (1493): its key, key type, holder's full name, e-mail and phone.
        PixAccountResponseData promoData = (PixAccountResponseData) responseBase;
        return new RideFragment(ride, promoData == null ? null : promoData.dni, promoData == null || promoData.dniType == null ? null : app.api.DocumentType.valueOf(promoData.dniType.name()), promoData == null ? null : promoData.fullName, promoData == null ? null : promoData.email, promoData == null ? null : promoData.phoneNumber);
    }
}
