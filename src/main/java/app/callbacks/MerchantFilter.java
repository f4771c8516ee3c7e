package app.callbacks;

import java.util.Collection;
import java.util.Objects;

import app.message.Address2;
import app.payment2.MerchantGateways;

/** Picks the gateways of one merchant out of the gateways of several. */
public final class MerchantFilter {

    /**
     * A Maybe of the first gateways whose merchantId equals the given id (a null id matches a null
     * merchantId), or an empty Maybe when none does.
     */
    public static w50.g_2 select(Address2 merchantId, Collection collection) {
        for (Object item : collection) {
            MerchantGateways gateways = (MerchantGateways) item;
            if (Objects.equals(merchantId, gateways.merchantId)) {
                return w50.g_2.j(gateways);
            }
        }
        return com.bumptech.glide.d_2.o(h60.o_2.a);
    }
}
