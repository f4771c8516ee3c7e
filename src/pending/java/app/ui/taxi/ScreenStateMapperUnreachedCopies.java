// Kind branches of ScreenStateMapper that no code constructs; kept verbatim, out of the build
// (kinds 29 and up read StateHolder.source, which this version's loadbalance.StateHolder lacks).
// Kinds 20 and 21 (the Flocash payment screen's views) are built by no `new ScreenStateMapper(20/21)`
// anywhere, nor in the first commit; FlocashPaymentActivity reaches its views through PaymentViewFactory.
package app.ui.taxi;

import loadbalance.StateHolder;

import app.ui.binding.HtmlField;
import app.ui.binding.TextViewBinder;

import app.receiver.DualReceiverListener;

import com.lanviren.taxi.android.presentation.view.flocash.FlocashPaymentActivity;

final class ScreenStateMapperUnreachedCopies {
    Object apply(int kind, Object obj) {
        switch (kind) {
            case 20:
                return (TextViewBinder) ((FlocashPaymentActivity) ((DualReceiverListener) obj)).getPaymentViewModel();
            case 21:
                return (HtmlField) ((FlocashPaymentActivity) ((DualReceiverListener) obj)).getAccountViewModel();
            // Kinds 29 and up, and negative kinds, all read the holder's current source value.
            default:
                return ((StateHolder) obj).source.current.get();
        }
    }
}
