package app.payinfo;

/** An event asking the screen to show the payment information dialog. */
public final class InfoPaymentEvent {
}
