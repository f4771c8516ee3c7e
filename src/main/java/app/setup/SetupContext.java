package app.setup;

/** The app's setup step that network callbacks are created for. */
public interface SetupContext {
}
