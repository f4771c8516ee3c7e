package dns;

/** The DNS record types the resolver asks for, with their type numbers (RFC 1035, 3596, 9460). */
public enum RecordType {
    A(1, "A"),
    AAAA(28, "AAAA"),
    HTTPS(65, "HTTPS");

    public final int code;
    public final String label;

    RecordType(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
