package transaction;

/** The settings of a 3-D Secure challenge request executor, handed to the challenge helper. */
public final class ChallengeExecutorConfig {
}
