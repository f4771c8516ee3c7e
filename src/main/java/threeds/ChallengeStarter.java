package threeds;

/** Starts a 3-D Secure challenge screen with the given challenge arguments. */
public interface ChallengeStarter {
    void start(Object args);
}
