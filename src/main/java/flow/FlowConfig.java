package flow;

/** Which waypoint editing step to open: the step kind (pickup, stop, dropoff, all) and the stop's index. */
public final class FlowConfig {
    public final int mode;
    public final int index;

    public FlowConfig(int mode, int index) {
        this.mode = mode;
        this.index = index;
    }
}
