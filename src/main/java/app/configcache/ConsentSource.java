package app.configcache;

/**
 * Where a consent status came from.
 */
public enum ConsentSource {
    UNSET('0'),
    API('1'),
    MANIFEST('2'),
    INITIALIZATION('3'),
    TCF('4');

    /** The one-character code written for this source in a consent string. */
    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
