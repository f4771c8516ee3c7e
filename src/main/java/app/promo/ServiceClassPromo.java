package app.promo;

/** The promotion offered on one service class; the service class list item carries it to its view. */
public final class ServiceClassPromo {
}
