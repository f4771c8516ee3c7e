package billing;

/** A payment source stored for the passenger (for example a native Apple Pay source), found by its kind. */
public class PaymentSource {
}
