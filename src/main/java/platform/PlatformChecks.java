package platform;

/**
 * Whether the platform's push and token services can be used in this process. They are not
 * served here, so the answer is false until setup marks them available.
 */
public final class PlatformChecks {
    private static volatile boolean available;

    private PlatformChecks() {
    }

    public static boolean isAvailable() {
        return available;
    }

    public static void setAvailable(boolean value) {
        available = value;
    }
}
