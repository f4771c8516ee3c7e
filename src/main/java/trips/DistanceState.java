package trips;

/** The trip distance row: the distance to show (0 when there is none) and whether its badge is visible. */
public final class DistanceState {
    public final double distance;
    public final boolean visible;

    public DistanceState(double distance, boolean visible) {
        this.distance = distance;
        this.visible = visible;
    }
}
