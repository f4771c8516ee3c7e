/*
 * Builds a ScreenArgs for an invoice pay-gate account: the decoded response is cast to its
 * account-data type, and its first name, last name, e-mail and phone follow the ride, each null
 * when the base factory decoded nothing.
 */
package app.paygate;

import androidx.fragment.app.n_2;

import app.message.MtnAccountResponseData;
import app.message.ResponseBase;
import app.message.TypeRegistry;
import app.screen.args.ScreenArgs;

import network.settings.Ride;

final public class InvoicePayGateFactory extends PayGateFactory {


    public InvoicePayGateFactory(TypeRegistry serializer) {
        super(serializer);
    }

    @Override
    public final n_2 buildFragment(Ride ride, ResponseBase responseBase) {
        MtnAccountResponseData invoiceData = (MtnAccountResponseData) responseBase;
        return new ScreenArgs(ride, invoiceData == null ? null : invoiceData.firstName, invoiceData == null ? null : invoiceData.lastName, invoiceData == null ? null : invoiceData.email, invoiceData == null ? null : invoiceData.phoneNumber);
    }
}
