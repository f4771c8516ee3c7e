package selectcoupon;

import item.ItemData;
import sources.ChatTitleSource;
import ui.DemoPresenter;
import vb.ChatMessageWrapper;
import vc.ChatListSource;

/** The coupon picker as its presenter sees it: the list of coupons, each row with its selection, discount and company. */
public interface SelectCouponView {
    ChatListSource<ChatMessageWrapper<CouponHolderContract, ItemData>> getCouponList();

    /** One coupon row. */
    interface CouponHolderContract {
        DemoPresenter getSelection();

        ChatTitleSource getCompanyName();

        ChatTitleSource getDiscount();
    }
}
