/*
 * A task that reports one fixed availability-check state on an AvailabilitySearch, chosen by mode.
 * Mode 0 reports null, and modes 1 to 4 report ORDER_DETAILS_NOT_VALID, OK, BAD_NO_INSTANT and
 * BAD_NO_PREORDER.
 */
package app.order.state;

import app.order3.AvailabilitySearch;

public final class StateReporter implements z50.a_2 {
    public final int mode;
    public final AvailabilitySearch search;

    public StateReporter(AvailabilitySearch availabilitySearch, int i) {
        this.mode = i;
        this.search = availabilitySearch;
    }

    @Override // z50.a_2
    public final void run() {
        switch (this.mode) {
            case 0:
                this.search.emitState(null);
                break;
            case 1:
                this.search.emitState("STATE_CHECK_AVAILABLE_TARIFFS_ORDER_DETAILS_NOT_VALID");
                break;
            case 2:
                this.search.emitState("STATE_CHECK_AVAILABLE_TARIFFS_OK");
                break;
            case 3:
                this.search.emitState("STATE_CHECK_AVAILABLE_TARIFFS_BAD_NO_INSTANT");
                break;
            case 4:
                this.search.emitState("STATE_CHECK_AVAILABLE_TARIFFS_BAD_NO_PREORDER");
                break;
            // Any mode above 4, and any negative mode, reports the generic BAD state.
            default:
                this.search.emitState("STATE_CHECK_AVAILABLE_TARIFFS_BAD");
                break;
        }
    }
}
