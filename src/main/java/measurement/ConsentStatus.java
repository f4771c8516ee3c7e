package measurement;

/** The state of one kind of user consent for analytics; code is the character it is stored as. */
public enum ConsentStatus {
    UNINITIALIZED('-'),
    POLICY('0'),
    DENIED('1'),
    GRANTED('2');

    public final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}
