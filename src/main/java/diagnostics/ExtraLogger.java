package diagnostics;

/** The extra logger that in-app message handling is given; the message coordinator holds it. */
public class ExtraLogger {
}
