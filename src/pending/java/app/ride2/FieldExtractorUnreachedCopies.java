// Kind branches of FieldExtractor that no code constructs; kept verbatim, out of the build
// (kinds 25 and up, and the default, read fares widgets under names this version's
// CustomerFaresActivity lacks).
package app.ride2;

import app.collections.LazyValue;

import com.lanviren.taxi.customer.view.CustomerFaresActivity;

import app.ui.binding.ImageWidget;
import app.ui.binding.TextViewBinder;

import app.fare2.FareItemHolder;

import app.customer.ui.ImageStripContainer;

import app.async.LinearSwipeListView;

final class FieldExtractorUnreachedCopies {
    Object apply(int kind, Object t) {
        switch (kind) {
                /* fare list view */
            case 25:
                return (ImageWidget) ((LazyValue) ((CustomerFaresActivity) (FareItemHolder) t).headerImage).getValue();
            case 26:
                return (ImageStripContainer) ((LazyValue) ((CustomerFaresActivity) (FareItemHolder) t).imageStrip).getValue();
            case 27:
                return (LinearSwipeListView) ((LazyValue) ((CustomerFaresActivity) (FareItemHolder) t).fareList).getValue();
            case 28:
                return (TextViewBinder) ((LazyValue) ((CustomerFaresActivity) (FareItemHolder) t).titleText).getValue();
            // Every kind not listed above, including negative numbers and 29 or more, reads the
            // fares subtitle.
            default:
                return (TextViewBinder) ((LazyValue) ((CustomerFaresActivity) (FareItemHolder) t).subtitleText).getValue();
        }
    }
}
