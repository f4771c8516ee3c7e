/*
 * Exposes two shared static instances, the second constructed around the first with an argument of
 * 1.
 */
package app.order.constants;

import app.network3.DelegateAdapter;
import m60.k;

public abstract class Schedulers {
    public static final DelegateAdapter scheduler = new DelegateAdapter(22);
    public static final k timeoutScheduler = new k(scheduler, 1);
}
