package results;

/** The outcome a step returns when it has no result to give. */
public enum Results {
    NONE
}
