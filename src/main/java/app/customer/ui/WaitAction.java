package app.customer.ui;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Applied on a later main-loop pass after the trip sheet is hidden (kind 0) or shown (kind 1):
// the peek height follows the new visibility, and a shown sheet that was hidden collapses.
public final class WaitAction implements Runnable {
    public final TripInfoSheetView sheet;
    public final int kind;

    public WaitAction(TripInfoSheetView sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            BottomSheetBehavior behavior = sheet.getSheetBehavior();
            if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
        sheet.updatePeekHeight();
    }
}
