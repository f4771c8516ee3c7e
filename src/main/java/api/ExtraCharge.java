package api;

/** An extra charge of a fare (for example a surcharge). */
public class ExtraCharge {
}
