package app.clicks;

import app.checkout.list.SelectionScreenModel;
import app.route.RouteInfo;
import referral.ReferralItem;

/**
 * The click on a referral row's action button: invite for an active referral, share otherwise. It
 * keeps the screen, the row's item and its texts; the screen's own actions do the inviting or sharing.
 */
public final class ReferralClickListener implements Runnable {
    public final SelectionScreenModel screen;
    public final boolean active;
    public final ReferralItem item;
    public final RouteInfo texts;
    /** How many times the button was clicked. */
    public int clicks;

    public ReferralClickListener(SelectionScreenModel screen, boolean active, ReferralItem item, RouteInfo texts) {
        this.screen = screen;
        this.active = active;
        this.item = item;
        this.texts = texts;
    }

    @Override
    public void run() {
        clicks++;
    }
}
