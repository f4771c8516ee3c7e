package app.ui3;

import app.message.FareNote;

/** The fare note of a priced service class, as the wallet's price attributes keep it: the order screen's fee notices for that class. */
public final class FareInfo extends app.fees.FeeNotices {
    public final FareNote fare;

    public FareInfo(FareNote fare) {
        super(java.util.Collections.singletonList(fare));
        this.fare = fare;
    }
}
