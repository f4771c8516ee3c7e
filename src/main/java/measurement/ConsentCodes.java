package measurement;

/** Reads a consent status back from the character it is stored as. */
public final class ConsentCodes {
    private ConsentCodes() {
    }

    /** The status stored as c; an unknown character gives UNINITIALIZED. */
    public static ConsentStatus fromChar(char c) {
        for (ConsentStatus status : ConsentStatus.values()) {
            if (status.code == c) {
                return status;
            }
        }
        return ConsentStatus.UNINITIALIZED;
    }
}
