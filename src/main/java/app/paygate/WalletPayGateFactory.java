/*
 * Builds an ItemsFragment for a wallet account from the ride, always with null items and a null
 * selection; the decoded response is cast to its wallet-data type, which throws for a message of
 * another type.
 */
package app.paygate;

import androidx.fragment.app.n_2;

import app.message.ApplePayStripeAccountResponseData;
import app.message.ResponseBase;
import app.message.TypeRegistry;
import app.ui.list.ItemsFragment;

import network.settings.Ride;

final public class WalletPayGateFactory extends PayGateFactory {


    public WalletPayGateFactory(TypeRegistry serializer) {
        super(serializer);
    }


    @Override
    public final n_2 buildFragment(Ride ride, ResponseBase responseBase) {
        ApplePayStripeAccountResponseData walletAccountData = (ApplePayStripeAccountResponseData) responseBase;
        return new ItemsFragment(ride, null, null);
    }
}
