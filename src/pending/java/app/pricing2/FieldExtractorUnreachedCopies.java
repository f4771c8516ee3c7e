// Kind branches of FieldExtractor that no code constructs; kept verbatim, out of the build
// (kinds 1, 2 and 11-15 read widget fields that this version's CustomerReferralsActivity and
// TopUpStatusActivity lack: they hold other lazy views under other names).
package app.pricing2;

import app.collections.LazyValue;

import com.lanviren.taxi.android.presentation.view.TopUpStatusActivity;
import com.lanviren.taxi.customer.view.CustomerReferralsActivity;

import app.ui.binding.CallbackField;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;

import app.async.RecyclerListView;

import yx.ReferralsHost;

import app.routeoverlay.MapRouteListener;

final class FieldExtractorUnreachedCopies {
    Object apply(int selector, Object input) {
        switch (selector) {
            case 1:
                // Cases 1, 2, 4 to 9 and 11 to 15 read a lazily created widget through
                // LazyValue.getValue.
                return (TextWidget) ((LazyValue) ((CustomerReferralsActivity) (ReferralsHost) input).codeView).getValue();
            case 2:
                return (RecyclerListView) ((LazyValue) ((CustomerReferralsActivity) (ReferralsHost) input).referralList).getValue();
            case 11:
                return (TextViewBinder) ((LazyValue) ((TopUpStatusActivity) (MapRouteListener) input).statusBinder).getValue();
            case 12:
                return (TextWidget) ((LazyValue) ((TopUpStatusActivity) (MapRouteListener) input).titleWidget).getValue();
            case 13:
                return (TextWidget) ((LazyValue) ((TopUpStatusActivity) (MapRouteListener) input).subtitleWidget).getValue();
            case 14:
                return (TextWidget) ((LazyValue) ((TopUpStatusActivity) (MapRouteListener) input).detailsWidget).getValue();
            case 15:
                return (CallbackField) ((LazyValue) ((TopUpStatusActivity) (MapRouteListener) input).closeAction).getValue();
        }
        return null;
    }
}
