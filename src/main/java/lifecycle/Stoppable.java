package lifecycle;

/** Something running that its owner can stop. */
public interface Stoppable {
    void stop();
}
