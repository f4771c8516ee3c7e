package inputs;

/** One input a request step asks the user (or the app) for. */
public interface RequestInput {
}
