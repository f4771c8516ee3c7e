package setup;

/** The configuration a payment setup screen is opened with. */
public final class SetupConfiguration {
}
