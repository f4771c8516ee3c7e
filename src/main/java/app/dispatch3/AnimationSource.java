package app.dispatch3;

/** What an animation runs over: the value converter and the starting velocity. */
public interface AnimationSource {

    Object converter();

    ValueVector initialVelocity();
}
