package app.screens;

import app.api.Provider;
import app.message.StatusType;

/** What the status card screen shows: the payment provider it is about, the status and its text. */
public final class StatusCardData {
    public final Provider provider;
    public final StatusType statusType;
    public final String text;
    /** The amount a top-up card is about (null on a trip status card). */
    public final app.message.Money amount;

    public StatusCardData(Provider provider, StatusType statusType, String text) {
        this.provider = provider;
        this.statusType = statusType;
        this.text = text;
        this.amount = null;
    }

    /** A top-up's card: the provider topped up through and the amount. */
    public StatusCardData(Provider provider, app.message.Money amount, String text) {
        this.provider = provider;
        this.statusType = null;
        this.text = text;
        this.amount = amount;
    }
}
