package flocashscreen;

/** The Flocash payment screen as its presenter knows it; the screen implements no member of it. */
public interface FlocashPaymentScreen {
}
