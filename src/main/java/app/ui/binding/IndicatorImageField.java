/*
 * Binds an ImageViewWithIndicator so that setVisible turns its indicator on or off through
 * setIndicatorEnabled, instead of changing the view's own visibility.
 */
package app.ui.binding;

import android.app.Activity;

import com.lanviren.taxi.design.customviews.ImageViewWithIndicator;

public final class IndicatorImageField extends ViewBinder {
    public IndicatorImageField(Activity activity, int i) {
        super(activity, i);
    }

    @Override
    public final void setVisible(boolean z) {
        ((ImageViewWithIndicator) this.view).setIndicatorEnabled(z);
    }
}
