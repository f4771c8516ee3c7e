package animation;

/** The values of an animation at one moment, as a value object. */
public final class AnimationValues {
    public final Object value;

    private AnimationValues(Object value) {
        this.value = value;
    }

    public static AnimationValues of(Object value) {
        return new AnimationValues(value);
    }
}
