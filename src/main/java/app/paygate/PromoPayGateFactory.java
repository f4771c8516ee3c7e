package app.paygate;

import androidx.fragment.app.n_2;

import app.message.PromoResponseData;
import app.message.ResponseBase;
import app.message.TypeRegistry;
import app.ride.RideFragment;

import network.settings.Ride;

final public class PromoPayGateFactory extends PayGateFactory {


    public PromoPayGateFactory(TypeRegistry serializer) {
        super(serializer);
    }

    /**
     * Arguments follow the ride in this order: title, message, image URL, button text, link. Each
     * is null when no response was decoded.
     */
    @Override
    public final n_2 buildFragment(Ride ride, ResponseBase responseBase) {
        PromoResponseData promoData = (PromoResponseData) responseBase;
        return new RideFragment(ride, promoData == null ? null : promoData.title, promoData == null ? null : promoData.message, promoData == null ? null : promoData.imageUrl, promoData == null ? null : promoData.buttonText, promoData == null ? null : promoData.link);
    }
}
