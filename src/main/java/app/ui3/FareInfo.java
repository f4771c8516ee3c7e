package app.ui3;

import app.message.FareNote;

/** The fare note of a priced service class, as the wallet's price attributes keep it. */
public final class FareInfo {
    public final FareNote fare;

    public FareInfo(FareNote fare) {
        this.fare = fare;
    }
}
