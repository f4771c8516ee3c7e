/*
 * PaymentRecord subclass that adds one mutable string, which ItemFactoryFragment sets to Pix QR
 * code data.
 */
package app.ride;

import payment.card.PaymentRecord;

public final class TitledProvider extends PaymentRecord {
    public String value;

    public TitledProvider(PaymentRecord paymentRecord) {
        super(paymentRecord);
    }
}
