package app.handlers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.customer.ui.TripInfoSheetView;

/** Clicks on the dimmed area behind a sheet. Kind 28: the trip info sheet folds back to its peek height. */
public final class FadeViewClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FadeViewClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 28) {
            ((TripInfoSheetView) target).getSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
