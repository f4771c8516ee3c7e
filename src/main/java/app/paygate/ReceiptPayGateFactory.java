/*
 * Builds a CardInfo for a card account from the ride plus the decoded response's threeDsUrl and
 * encrypted3dsPageBody, both passed as null when no response was decoded.
 */
package app.paygate;

import androidx.fragment.app.n_2;

import app.message.CardAccountResponseData;
import app.message.ResponseBase;
import app.message.TypeRegistry;
import payment.card.CardInfo;

import network.settings.Ride;

final public class ReceiptPayGateFactory extends PayGateFactory {


    public ReceiptPayGateFactory(TypeRegistry serializer) {
        super(serializer);
    }


    @Override
    public final n_2 buildFragment(Ride ride, ResponseBase responseBase) {
        CardAccountResponseData cardAccount = (CardAccountResponseData) responseBase;
        return new CardInfo(ride, cardAccount == null ? null : cardAccount.threeDsUrl, cardAccount == null ? null : cardAccount.encrypted3dsPageBody);
    }
}
