package app.sheet;

import android.view.View;
import app.customer.ui.TripInfoSheetView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Follows the trip info bottom sheet (kind 1): the arrow shows "swipe down" while the sheet is
 * expanded and "swipe up" while it is collapsed.
 */
public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final Object target;
    public final int kind;

    public SheetCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (kind != 1) return;
        TripInfoSheetView sheet = (TripInfoSheetView) target;
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            sheet.getArrowView().setImageDrawable(sheet.getSwipeDownDrawable());
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            sheet.getArrowView().setImageDrawable(sheet.getSwipeUpDrawable());
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
