/*
 * Supplies the widgets of the payment account details screen on demand; the kind fixed at
 * construction picks what invoke returns. Most kinds build a new binder or widget over one view id
 * of the activity. Kinds 2, 3 and 4 return the tertiary, title or value field of the InputHolder
 * from getAccountNumberView. Any kind without a case, such as 8, gives the continue button's
 * TextWidget.
 */
package app.paymentdetails;

import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;

import com.itsmyride.passenger.R;

import com.lanviren.taxi.android.presentation.view.flocash.PaymentAccountDetailsActivity;

import app.ui.input.InputHolder;

import kotlin.jvm.functions.Function0;

public final class PaymentDetailsFactory implements Function0 {
    public final int kind;
    public final PaymentAccountDetailsActivity activity;

    public PaymentDetailsFactory(PaymentAccountDetailsActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
            switch (kind) {
                case 2:
                    // Kinds 2, 3 and 4 build nothing; they cast getAccountNumberView() to
                    // InputHolder, which throws ClassCastException if it is anything else. The
                    // other kinds build a new object on every call.
                    return ((InputHolder) activity.getAccountNumberView()).tertiary;

                case 7:
                    return new TextFieldBinder(activity, R.id.payment_account_details_email);
                case 5:
                    return new TextFieldBinder(activity, R.id.payment_account_details_name);
                case 0:
                    return new TextViewBinder(activity, R.id.payment_account_details_title);
                case 6:
                    return new TextFieldBinder(activity, R.id.payment_account_details_surname);
                case 3:
                    return ((InputHolder) activity.getAccountNumberView()).title;

                case 1:
                    // Kind 1 builds the InputHolder over the phone layout id, not over a
                    // payment_account_details id.
                    return new InputHolder(activity, R.id.edit_phone_layout);
                case 4:
                    return ((InputHolder) activity.getAccountNumberView()).value;

                default:
                    return new TextWidget(activity, R.id.payment_account_details_continue);
            }
        }
}
