/*
 * Defers finding a progress bottom bar's views until invoke() runs. The constructor's id selects
 * either the label or the spinner, and one class stands in for two separate getter lambdas.
 */
package app.bottombar.lookup;

import android.widget.TextView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.design.customviews.InfinityProgress;
import com.lanviren.taxi.design.customviews.bottombar.layout.ProgressBottomBarLayout;

import kotlin.jvm.functions.Function0;

public final class ProgressViewLookup implements Function0 {

    public final int id;
    public final ProgressBottomBarLayout layout;

    public ProgressViewLookup(ProgressBottomBarLayout layout, int id) {

        this.id = id;
        this.layout = layout;
    }

    @Override
    public final Object invoke() {

        // Id 0 yields the TextView label. Any other id yields the InfinityProgress view, so a
        // caller wanting the spinner may pass any non-zero id.
        switch (id) {

            case 0:

                return (TextView) layout.findViewById(R.id.progress_text);

            default:

                return (InfinityProgress) layout.findViewById(R.id.progress);
        }
    }
}
