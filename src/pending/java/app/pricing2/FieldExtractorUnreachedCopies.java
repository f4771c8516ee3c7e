// Kind branches of FieldExtractor that no code constructs; kept verbatim, out of the build
// (kinds 11-15 read widget fields that this version's TopUpStatusActivity lacks: it holds other
// lazy views under other names).
package app.pricing2;

import app.collections.LazyValue;

import com.lanviren.taxi.android.presentation.view.TopUpStatusActivity;

import app.ui.binding.CallbackField;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;



import app.routeoverlay.MapRouteListener;

final class FieldExtractorUnreachedCopies {
    Object apply(int selector, Object input) {
        switch (selector) {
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
