package api;

/** An extra charge of a fare (for example a surcharge). */
public class ExtraCharge {
    /** What kind of charge it is (for example CANCELLATION or TRANSACTIONAL). */
    public Enum type;
}
