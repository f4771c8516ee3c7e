package app.animation;

/** The animations of a set of values, one per index. */
public interface AnimationSet {
    FloatAnimation get(int index);
}
