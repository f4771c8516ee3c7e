/*
 * Lazily resolves parts of a BottomSheetScreen, chosen by index: the layout holder view, the modal
 * sheet as a NestedScrollView, or that sheet's BottomSheetBehavior.
 */
package bottomsheet;

import app.collections.LazyValue;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.functions.Function0;

public final class ViewLookup implements Function0 {
    public final int index;
    public final BottomSheetScreen owner;

    public ViewLookup(BottomSheetScreen screen, int i) {
        this.index = i;
        this.owner = screen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.owner.findViewById(com.itsmyride.passenger.R.id.layout_holder);
            case 1:
                return (NestedScrollView) this.owner.findViewById(com.itsmyride.passenger.R.id.modal_bottom_sheet);
            default:
                // Reads the screen's bottomSheetView LazyValue, which must yield a
                // NestedScrollView. BottomSheetBehavior.from throws IllegalArgumentException if
                // that view's layout params carry no BottomSheetBehavior.
                BottomSheetScreen screen = this.owner;
                return BottomSheetBehavior.from((NestedScrollView) ((LazyValue) screen.bottomSheetView).getValue());
        }
    }
}
