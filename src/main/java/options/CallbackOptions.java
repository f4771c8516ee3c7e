package options;

/** How a callback is run: the options given with a callback and its action when they are bound together. */
public class CallbackOptions {
}
