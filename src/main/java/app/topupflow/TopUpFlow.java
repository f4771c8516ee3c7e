package app.topupflow;

import app.message.Money;

/**
 * The state of one wallet top-up or order cancel (app.controller.TripStatusEvent is one): the fee the
 * server asks to confirm, once it asks for one.
 */
public class TopUpFlow {
    /** The fee to confirm, or null while none is required. */
    public Money fee;
}
