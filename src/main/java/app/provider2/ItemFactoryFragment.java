/*
 * Builds typed payment records from a PaymentOrder, with the record class and the payload field
 * chosen by a type code fixed at construction. Each branch wraps a new PaymentRecord of the order,
 * passes the order's payload to the inherited w1, casts the result to a response class, and copies
 * one field onto the record.
 */
package app.provider2;

import androidx.fragment.app.n_2;

import app.api.PaymentOrder;

import app.message.LabelResponseData;
import app.message.MtnPaymentResponseData;
import app.message.PaymentMethodResponseData;
import app.message.PixPaymentResponseData;
import app.message.TypeRegistry;

import payment.card.PaymentRecord;
import app.screen.args.ActionState;
import app.ride.TitledProvider;
import ui.LabeledItem;

public final class ItemFactoryFragment extends n_2 {
    public final int type;

    public ItemFactoryFragment(TypeRegistry typeRegistry, int i) {
        super(typeRegistry);
        this.type = i;
    }

    /**
     * Code 3 gives a LabeledItem carrying a label. Codes 5 and 6 give an ActionState carrying a
     * payment method or a payment instruction. Any other code, for example 8, gives a
     * TitledProvider carrying QR code data. A w1 result of the wrong class throws
     * ClassCastException.
     */
    public PaymentRecord createItem(PaymentOrder paymentOrder) {
        switch (this.type) {
            case 3:
                LabeledItem labeledItem = new LabeledItem(new PaymentRecord(paymentOrder));
                labeledItem.label = ((LabelResponseData) w1(paymentOrder.payload)).label;
                return labeledItem;
            case 5:
                ActionState actionState = new ActionState(new PaymentRecord(paymentOrder));
                actionState.value = ((PaymentMethodResponseData) w1(paymentOrder.payload)).paymentMethod;
                return actionState;
            case 6:
                ActionState actionState2 = new ActionState(new PaymentRecord(paymentOrder));
                actionState2.value = ((MtnPaymentResponseData) w1(paymentOrder.payload)).paymentInstruction;
                return actionState2;
            default:
                TitledProvider titledProvider = new TitledProvider(new PaymentRecord(paymentOrder));
                titledProvider.value = ((PixPaymentResponseData) w1(paymentOrder.payload)).qrCodeData;
                return titledProvider;
        }
    }
}
