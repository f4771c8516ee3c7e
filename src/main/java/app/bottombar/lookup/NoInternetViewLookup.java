/*
 * Lazily fetches one of two text views from a NoInternetBottomBarLayout. The lookup runs with
 * findViewById only when invoke() is called, not when the object is built, and the id chosen at
 * construction picks which view.
 */
package app.bottombar.lookup;

import android.widget.TextView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.design.customviews.bottombar.layout.NoInternetBottomBarLayout;

import kotlin.jvm.functions.Function0;

public final class NoInternetViewLookup implements Function0 {

    public final int id;
    public final NoInternetBottomBarLayout layout;

    public NoInternetViewLookup(NoInternetBottomBarLayout layout, int id) {

        this.id = id;
        this.layout = layout;
    }

    @Override
    public final Object invoke() {

        // Id 0 returns the message text view. Every other id, not just 1, returns the action view.
        // Both are typed only as Object, so callers cast.
        switch (id) {

            case 0:

                return (TextView) layout.findViewById(R.id.no_internet_text);

            default:

                return (TextView) layout.findViewById(R.id.no_internet_action);
        }
    }
}
