package app.coupons;

import action.ActionPayload;
import app.api.BaseCoupon;
import app.callbacks.Binder;
import app.core.OrderRecord;
import app.customer.ui.CouponViewHolder;
import app.event.PromoListAction;
import app.screen2.BaseScreen;
import app.ui.payment.PaymentScreenStateExtractor;
import app.ui6.BaseBindablePresenter;
import app.ui6.BindablePresenter;
import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.SimpleTextPresenter;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import reactive.ActivityObservable;
import session.ExtendedSession;
import strings.LocalizedStrings;

/**
 * The coupons screen's view side (CustomerCouponsActivity): its title, the list of the user's
 * coupons (a card each: discount, trips left, expiry) and, while there is none, the placeholder.
 */
public final class CouponsView extends BaseScreen {

    /** The presenters of the coupons screen. */
    public static final class Screen extends ExtendedSession {
        public final SimpleTextPresenter title = new SimpleTextPresenter(this, new PaymentScreenStateExtractor(10));
        public final BindablePresenter placeholder = new BindablePresenter(this, new PaymentScreenStateExtractor(11));
        public final HeaderField coupons = new HeaderField(this, new PaymentScreenStateExtractor(14));
        /** The toolbar's Done, which closes the screen. */
        public final session.ToolbarActionPresenter done = new session.ToolbarActionPresenter(this);

        public Screen(ListenerRegistry registry) {
            super(registry);
        }
    }

    /** A row of the list: a coupon card (the list's only row type). */
    public static final class Card implements util.compare.Item {
        public enum Type { COUPON }

        public final BaseCoupon coupon;

        Card(BaseCoupon coupon) {
            this.coupon = coupon;
        }

        @Override
        public Object getViewType() {
            return Type.COUPON;
        }
    }

    public CouponsView(OrderRecord record) {
        super(record);
        Screen screen = (Screen) ensureModel();
        LocalizedStrings texts = context.strings();
        screen.title.setText(texts.couponTitle());
        screen.done.setText(texts.doneLabel());
        screen.coupons.setBinder((item, row) -> {
            BaseCoupon coupon = ((Card) item).coupon;
            CouponViewHolder card = (CouponViewHolder) (Object) row;
            card.getDiscountView().setText(Math.round(coupon.discountBonus * 100) + "%");
            card.getTripsLeftView().setText(coupon.usagesLimited ? String.valueOf(coupon.usagesLimit - coupon.usagesCounter) : null);
            card.getExpiresView().setText(coupon.expiresAt == 0 ? null : DateFormat.getDateInstance().format(new Date(coupon.expiresAt)));
        });
    }

    @Override
    public BaseBindablePresenter createModel() {
        return new Screen(this);
    }

    @Override
    public ActivityObservable buildEvents() {
        Binder binder = new Binder(this, (action, value) -> new app.event.EnumObjectEvent15((Enum) action, value));
        binder.bind(((Screen) model).navigator, PromoListAction.EXIT);
        binder.bind(((Screen) model).done.clicks, PromoListAction.EXIT);
        // A tapped card picks its coupon (by its id) for the order (PaymentPresenter mode 0).
        binder.bindTransform(((Screen) model).coupons.clicks, PromoListAction.SELECT_COUPON, card -> ((Card) card).coupon.couponId);
        return binder.build();
    }

    /**
     * The user's coupons (CouponAction.SHOW_COUPONS, a list or, for an order, a CouponList): the list, or the
     * placeholder when there is none. Other commands (an order's SHOW_COUPON_ADDING) change nothing here.
     */
    @Override
    public void handleEvent(ActionPayload event) {
        if (event.type != app.ui.model.CouponAction.SHOW_COUPONS) {
            return;
        }
        Screen screen = (Screen) model;
        List<BaseCoupon> coupons = new java.util.ArrayList<>(event.payload instanceof app.ui.model.CouponList
                ? (java.util.Collection<BaseCoupon>) ((app.ui.model.CouponList) event.payload).coupons : (List<BaseCoupon>) event.payload);
        screen.coupons.setItems(coupons.stream().map(Card::new).collect(java.util.stream.Collectors.toList()));
        screen.placeholder.setVisible(coupons.isEmpty());
    }
}
