// Stand-in for the Google Maps SDK's MapView, which is not served here: a plain FrameLayout that
// takes the map's place in a layout and draws no map.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    /** The SDK's lifecycle helper slot: steps wait there until a map delegate exists (never here). */
    public final deferred.LifecycleHelper a = new deferred.LifecycleHelper();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
