package app.util3;

/** Progress of one step of a multi-step indicator: the step's index and its done share (0..1). */
public final class ProgressValue {
    public final int index;
    public final float fraction;

    public ProgressValue(int index, float fraction) {
        this.index = index;
        this.fraction = fraction;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProgressValue && ((ProgressValue) o).index == index && ((ProgressValue) o).fraction == fraction;
    }

    @Override
    public int hashCode() {
        return index * 31 + Float.hashCode(fraction);
    }
}
