/*
 * Sets up a screen showing an image under a toolbar. onCreate installs the toolbar layout,
 * registers a listener that turns the top inset it receives into the toolbar's top padding, and
 * enables edge-to-edge drawing. The two lazy fields are built by ViewImageFactory and differ only
 * in the index they pass.
 */
package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;
import android.view.View;

import com.itsmyride.passenger.R;

import app.config.ConfigurableContract;
import app.ui5.LazyBindingsBase;
import app.ui5.ViewImageFactory;
import app.util3.LazyValue;
import edgetoedge.EdgeToEdge;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.ActivityUtils;

public final class ViewImageActivity
extends LazyBindingsBase
implements ConfigurableContract {
    /**
     * Created on first access, so the back action is read then, not while the activity is
     * being constructed.
     */
    public final LazyValue backButton = new LazyValue(new ViewImageFactory(this, 0));
    public final LazyValue imageWidget = new LazyValue(new ViewImageFactory(this, 1));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setToolbarLayout(this, R.layout.passenger_viewimage);
        ToolbarTopInsetListener toolbarTopInsetListener = new ToolbarTopInsetListener();
        // The layout must already be set, because the listener finds the toolbar with
        // findViewById, which returns null for a view not yet in the hierarchy.
        ActivityUtils.setTopInsetListener(this, toolbarTopInsetListener);
        EdgeToEdge.enable(this, true);
    }

    /*
     * Applies the received top inset as the toolbar's top padding.
     */
    public final class ToolbarTopInsetListener
    implements Function1<Integer, Unit> {
        @Override
        public Unit invoke(Integer topInset) {
            int intValue = topInset.intValue();
            View view = ViewImageActivity.this.findViewById(R.id.view_image_toolbar);
            // The top padding is replaced rather than added to, and the other sides are kept. For
            // example, an inset of 24 px gives a top padding of exactly 24 px, however often it is
            // applied.
            view.setPadding(view.getPaddingLeft(), intValue, view.getPaddingRight(), view.getPaddingBottom());
            return Unit.INSTANCE;
        }
    }

}
