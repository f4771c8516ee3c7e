package app.customer.ui;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Layout callback of one of the trip sheet's containers (0 driver, 1 tips, 2 add card,
// 3 destination): a new height moves the sheet's peek height.
public final class ContainerLayoutCallback implements Function1<ViewGroup, Unit> {
    public final TripInfoSheetView sheet;
    public final int index;

    public ContainerLayoutCallback(TripInfoSheetView sheet, int index) {
        this.sheet = sheet;
        this.index = index;
    }

    @Override
    public Unit invoke(ViewGroup container) {
        sheet.updatePeekHeight();
        return Unit.INSTANCE;
    }
}
