package cache;

import java.util.HashMap;
import java.util.HashSet;

import app.payment.charge.ChargeRecord;
import app.streams.Stream2;

/**
 * Index of the wallet's charge records: entries groups them by month, keys holds every record
 * already indexed, updates announces changes and charge is the charge currently shown.
 */
public final class MonthIndex {
    public final HashMap entries = new HashMap();
    public final HashSet keys = new HashSet();
    public final Stream2 updates = new Stream2();
    public app.callbacks.CurrentCharge charge;
}
