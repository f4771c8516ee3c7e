/*
 * Binds a numeric fraction to a TimeLine view as progress on a 0 to 1000 scale and shows or hides
 * the view. It keeps no listener, so it only displays values.
 */
package ui.timeline;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.design.customviews.TimeLine;

import java.util.function.Consumer;

import app.ui.binding.ViewBinder;

import numbers.MathUtils;

import app.settings.Profile;

public final class TimeLineProgressView extends ViewBinder implements Profile {

    public TimeLineProgressView(final Activity view, final int viewId) {
        super(view, viewId);
    }

    /**
     * Stores nothing, so the observer is dropped.
     */
    @Override
    public final void setListener(final Consumer observer) {
    }

    @Override
    public final void setValue(final Object data) {
        // Accepts any Number, and a null or non-Number value throws. The fraction is scaled by
        // 1000, truncated and passed to MathUtils.clamp with bounds 0 and 1000; for example,
        // 0.4567 becomes 456.
        final float fraction = ((Number) data).floatValue();
        final int progress =
                MathUtils.clamp((int) (fraction * 1000), 0, 1000);

        final TimeLine timeLine = (TimeLine) view;
        // The maximum is set on every call, so the progress value is always read against 1000.
        timeLine.setMax(1000);
        timeLine.setProgress(progress);
    }

    @Override
    public final void setVisible(final boolean visible) {
        // INVISIBLE is used rather than GONE, so a hidden view still takes up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
