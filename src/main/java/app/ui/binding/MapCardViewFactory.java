/*
 * Function0 that builds a new binder on each call for one child of the widget's map card view.
 */
package app.ui.binding;

import kotlin.jvm.functions.Function0;

public final class MapCardViewFactory implements Function0 {
    public final int kind;
    public final LazyViewWidget widget;

    public MapCardViewFactory(LazyViewWidget lazyViewWidget, int i) {
        this.kind = i;
        this.widget = lazyViewWidget;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 yields an ImageWidget on the icon, kind 1 a text binder on the text, and any
        // other kind a text binder on the hint. widget.view is read at call time, so it must
        // already be set.
        switch (this.kind) {
            case 0:
                return new ImageWidget(this.widget.view, com.itsmyride.passenger.R.id.map_card_icon);
            case 1:
                return new TextViewBinder(this.widget.view, com.itsmyride.passenger.R.id.map_card_text);
            default:
                return new TextViewBinder(this.widget.view, com.itsmyride.passenger.R.id.map_card_hint);
        }
    }
}
