package options;

/** The options module handed to the app's component graph when it is built. */
public interface Options {
}
