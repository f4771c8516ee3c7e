package app.sheets;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A bottom sheet that can be asked to open fully: its view (laid out with a BottomSheetBehavior),
 * the lazily found scroll view of its content, and whether an expansion was asked for.
 */
public class ExpandableSheet {
    public final View sheet;
    public final Object scrollView;
    public boolean expandRequested;

    public ExpandableSheet(View sheet, Object scrollView) {
        this.sheet = sheet;
        this.scrollView = scrollView;
    }

    public BottomSheetBehavior<View> behavior() {
        return BottomSheetBehavior.from(sheet);
    }
}
