package topupbycoupon;

import sources.ButtonSource;
import sources.ChatInputSource;
import sources.ChatTitleSource;

/** The top-up-by-coupon screen as its presenter sees it: the title, the code field and the activate button. */
public interface TopUpByCouponView {
    ButtonSource getActivateButton();

    ChatInputSource getCodeField();

    ChatTitleSource getTitleText();
}
