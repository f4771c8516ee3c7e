/*
 * A state code plus an optional time, compared by both fields and printed with the state's name.
 */
package app.ui.model;

import java.util.Objects;

import app.common.DataType;

public final class PointInfo {
    public final int state;
    public final Long time;

    public PointInfo(int state, Long time) {
        this.state = state;
        this.time = time;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class cls = o.getClass();
                if (PointInfo.class == cls) {
                    PointInfo other = (PointInfo) o;
                    // Objects.equals treats two null times as equal.
                    if (state == other.state && Objects.equals(time, other.time)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object[] os = new Object[2];
        Long time = this.time;
        // The state goes through DataType.valueOf before Objects.hash, alongside the possibly null
        // time.
        os[0] = DataType.valueOf(state);
        os[1] = time;
        return Objects.hash(os);
    }

    @Override
    public final String toString() {
        // States are stored as 1-based codes: EMPTY, PROGRESS, TIME, DRAGGING.
        int stateCode = this.state;
        // Example: state 3 with time 1000 prints PointInfo{state=TIME, time=1000}, while state 0
        // or 5 prints state=null.
        return "PointInfo{state="
                + (stateCode != 1 ? stateCode != 2 ? stateCode != 3 ? stateCode != 4 ? "null" : "DRAGGING" : "TIME" : "PROGRESS" : "EMPTY") + ", time="
                + time + "}";
    }
}
