// Stand-in for the Firebase Sessions SDK's session event, which is not served here: it only holds
// what an event is made of, for the app's own encoder; nothing is sent to Firebase.
package sessions;

/** One session event: its type (a session start), the session's data and the app's info. */
public final class SessionEvent {
    public final Object eventType;
    public final Object sessionData;
    public final Object applicationInfo;

    public SessionEvent(Object eventType, Object sessionData, Object applicationInfo) {
        this.eventType = eventType;
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }
}
