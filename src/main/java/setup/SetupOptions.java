package setup;

/** Extra options for opening a payment setup screen. */
public final class SetupOptions {
}
