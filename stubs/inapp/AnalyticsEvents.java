// Stand-in for the Firebase In-App Messaging link to Firebase Analytics, which is not served here:
// its connector takes listener registrations but no analytics events ever come, so a registration
// gives no handle.
package inapp;

public final class AnalyticsEvents {
    /** The analytics connector that listeners register with for an origin (such as "fiam"). */
    public Connector connector = new Connector() {
        @Override
        public Object register(String origin, Object listener) {
            return null;
        }
    };
    /** The handle of the registered listener, or null when none is registered. */
    public Object listenerHandle;

    /** Registers listeners for the analytics events of an origin; gives the registration's handle. */
    public interface Connector {
        Object register(String origin, Object listener);
    }
}
