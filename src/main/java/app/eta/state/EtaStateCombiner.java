/*
 * Merges four latest values into one PointInfo by priority: a true first value gives kind 4;
 * otherwise either constructor flag or a false fourth value gives kind 1; otherwise a true second
 * value gives kind 2; otherwise the third value is returned as is.
 */
package app.eta.state;

import app.ui.model.PointInfo;

import functions.Function4;

public final class EtaStateCombiner implements Function4 {

    public final boolean instant;
    public final boolean hasDrivers;

    public EtaStateCombiner(boolean checkPending, boolean i) {
        this.instant = checkPending;
        this.hasDrivers = i;
    }

    @Override
    public final Object combine(Object obj, Object obj2, Object obj3, Object obj4) {
        Boolean show = (Boolean) obj;
        Boolean pending = (Boolean) obj2;
        PointInfo pickupState = (PointInfo) obj3;
        Boolean timestamps = (Boolean) obj4;
        if (show) {
            return new PointInfo(4, null);
        }
        if (this.instant || this.hasDrivers || !timestamps) {
            return new PointInfo(1, null);
        }
        if (pending) {
            return new PointInfo(2, null);
        }
        return pickupState;
    }
}
