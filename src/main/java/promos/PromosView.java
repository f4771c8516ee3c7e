package promos;

import sources.ButtonSource;
import sources.ChatTitleSource;
import ui.ListSource;

/** The promos screen as its presenter sees it: the coupons and the referral codes, each in its list, and sharing a text. */
public interface PromosView {
    ListSource getReferralsList();

    ListSource getCouponsList();

    void shareText(String text);

    /** A referral code's card. */
    interface ReferralItem {
        ChatTitleSource getCompanyName();

        ChatTitleSource getExpires();

        ChatTitleSource getInvitesLeft();

        ChatTitleSource getLocation();

        ChatTitleSource getMessage();

        ChatTitleSource getReferralCode();

        ChatTitleSource getShareMessage();

        ButtonSource getShareButton();
    }

    /** A coupon's card. */
    interface CouponItem {
        ChatTitleSource getCompanyName();

        ChatTitleSource getDiscount();

        ChatTitleSource getExpires();

        ChatTitleSource getTripsLeft();
    }
}
