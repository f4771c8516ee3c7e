package sessions;

/** The type of a session event sent to Firebase Sessions; the number is its wire value. */
public enum EventType {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    private final int number;

    EventType(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
