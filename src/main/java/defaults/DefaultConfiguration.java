package defaults;

/** The configuration used before any other is loaded; VALUE is the one shared instance. */
public final class DefaultConfiguration {
    public static final DefaultConfiguration VALUE = new DefaultConfiguration();

    private DefaultConfiguration() {
    }
}
