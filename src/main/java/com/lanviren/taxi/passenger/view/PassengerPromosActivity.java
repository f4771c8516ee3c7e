/*
 * Shows the passenger's promotions as two lists, coupons and referrals. Each list is built lazily
 * from a card layout and a view holder factory and is exposed to the presenter as a ListSource.
 * Each card's view holder wraps its text views in adapters and exposes them through the PromosView
 * item interfaces, so the presenter fills cards without touching views. Referral cards add a share
 * button, and shareText sends the given text to an app that accepts plain text.
 * ReferralSpacingDecoration gives referral cards wide outer margins and narrower gaps, and sizes
 * each bound card to the list width minus both edge margins.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;

import listitem.ButtonItemAdapter;
import core.Screen;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import te.ChatListSpacing;
import listview.ChatListView;
import mvp.MvpActivity;
import promos.PromosView;
import vh.ScreenAction;
import vh.ScreenState;
import sources.ButtonSource;
import sources.ChatTitleSource;
import ui.ListSource;
import util.ActivityUtils;
import widget.TextViewAdapter;

public final class PassengerPromosActivity extends MvpActivity<ScreenState, ScreenAction, Screen.ScreenComponent<PromosView>> implements PromosView {

    public final Lazy couponsContainer = new nm.LazyImpl<>(new Function0<View>() {
        @Override
        public View invoke() {
            return PassengerPromosActivity.this.findViewById(R.id.promos_coupons_container);
        }
    });

    /**
     * Coupons use ChatListSpacing built from the size_S and size_2XS dimensions, while the
     * referral list below uses ReferralSpacingDecoration instead.
     */
    public final Lazy couponsList = new nm.LazyImpl<>(new Function0<CouponsListView>() {
        @Override
        public CouponsListView invoke() {
            CouponViewHolderFactory viewHolderFactory = CouponViewHolderFactory.INSTANCE;
            ButtonItemAdapter itemLayout = new ButtonItemAdapter(R.layout.passenger_promos_coupon_card, viewHolderFactory);
            Resources resources = PassengerPromosActivity.this.getResources();
            return new CouponsListView(PassengerPromosActivity.this, R.id.promos_coupons_list, itemLayout, new ChatListSpacing(resources, R.dimen.size_S, R.dimen.size_2XS));
        }
    });

    public final Lazy referralsList = new nm.LazyImpl<>(new Function0<ChatListView<?>>() {
        @Override
        public ChatListView<?> invoke() {
            ReferralViewHolderFactory viewHolderFactory = ReferralViewHolderFactory.INSTANCE;
            ButtonItemAdapter itemLayout = new ButtonItemAdapter(R.layout.passenger_promos_referral_card, viewHolderFactory);
            return new ChatListView<>(PassengerPromosActivity.this, R.id.promos_referrals_list, itemLayout, 0, false, new ReferralSpacingDecoration(), 16);
        }
    });

    /**
     * These getters force the lists to be created. The first call must come after onCreate has set
     * the layout, because the list views are found by id.
     */
    @Override
    public ListSource getReferralsList() {
        return (ChatListView<?>) this.referralsList.getValue();
    }

    @Override
    public ListSource getCouponsList() {
        return (CouponsListView) this.couponsList.getValue();
    }

    /**
     * Binds one referral card. Every field except the code title is looked up eagerly in the
     * constructor, and each getter returns its adapter as the interface type the presenter fills.
     */
    public static final class ReferralViewHolder extends RecyclerView.ViewHolder implements PromosView.ReferralItem {
        public final TextViewAdapter<TextView> companyName;
        public final ReferralCodeField referralCode;
        /**
         * Field initializers run after super(view), so itemView is already set when the lookup
         * captures it. The code title view is searched for only on the first getValue.
         */
        public final Lazy referralCodeTitle = new nm.LazyImpl<>(new ReferralCodeTitleLookup(this.itemView));
        public final TextViewAdapter<TextView> expires;
        public final ReferralShareButton shareButton;
        public final ReferralShareMessageField shareMessage;
        public final TextViewAdapter<TextView> invitesLeft;
        public final TextViewAdapter<TextView> location;
        public final TextViewAdapter<TextView> message;

        public ReferralViewHolder(View view) {
            super(view);
            this.companyName = new TextViewAdapter<>(view, R.id.referral_company_name);
            this.location = new TextViewAdapter<>(view, R.id.referral_location);
            this.invitesLeft = new TextViewAdapter<>(view, R.id.referral_invites_left);
            this.expires = new TextViewAdapter<>(view, R.id.referral_expires);
            this.message = new TextViewAdapter<>(view, R.id.referral_message);
            // The share message field shows or hides its surrounding container rather than the
            // text alone.
            this.shareMessage = new ReferralShareMessageField(view, R.id.referral_share_message_text);
            // Unlike the other fields, ReferralCodeField is given this holder as well as the card
            // root.
            this.referralCode = new ReferralCodeField(view, this, R.id.referral_code);
            this.shareButton = new ReferralShareButton(view, R.id.referral_share_button);
        }

        @Override
        public ChatTitleSource getCompanyName() {
            return this.companyName;
        }

        @Override
        public ChatTitleSource getExpires() {
            return this.expires;
        }

        @Override
        public ChatTitleSource getInvitesLeft() {
            return this.invitesLeft;
        }

        @Override
        public ChatTitleSource getLocation() {
            return this.location;
        }

        @Override
        public ChatTitleSource getMessage() {
            return this.message;
        }

        @Override
        public ChatTitleSource getReferralCode() {
            return this.referralCode;
        }

        @Override
        public ChatTitleSource getShareMessage() {
            return this.shareMessage;
        }

        @Override
        public ButtonSource getShareButton() {
            return this.shareButton;
        }
    }

    @Override
    public void shareText(String text) {
        // Builds an implicit ACTION_SEND intent that carries the text as EXTRA_TEXT with type
        // text/plain. It starts the intent directly, without a chooser, so the system resolves
        // which app receives it.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.setType("text/plain");
        startActivity(intent);
    }

    /**
     * Binds one coupon card. All four text views are looked up once in the constructor and
     * returned unchanged by the getters.
     */
    public static final class CouponViewHolder extends RecyclerView.ViewHolder implements PromosView.CouponItem {
        public final TextViewAdapter<TextView> companyName;
        public final TextViewAdapter<TextView> discount;
        public final TextViewAdapter<TextView> expires;
        public final TextViewAdapter<TextView> tripsLeft;

        public CouponViewHolder(View view) {
            super(view);
            this.discount = new TextViewAdapter<>(view, R.id.coupon_discount);
            this.tripsLeft = new TextViewAdapter<>(view, R.id.coupon_trips_left);
            this.companyName = new TextViewAdapter<>(view, R.id.coupon_companyName);
            this.expires = new TextViewAdapter<>(view, R.id.coupon_expires);
        }

        @Override
        public ChatTitleSource getCompanyName() {
            return this.companyName;
        }

        @Override
        public ChatTitleSource getDiscount() {
            return this.discount;
        }

        @Override
        public ChatTitleSource getExpires() {
            return this.expires;
        }

        @Override
        public ChatTitleSource getTripsLeft() {
            return this.tripsLeft;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setContentLayout(this, R.layout.passenger_promos);
    }

    public static final class ReferralSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Edge spacing is the size_L dimension in pixels, truncated to an int by the cast. It sets
         * both outer margins and the amount taken off the card width.
         */
        public final int getEdgeSpacing(Resources resources) {
            return (int) resources.getDimension(R.dimen.size_L);
        }

        // Outer items get the edge spacing; every card is as wide as the list minus both edge spacings.
        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            // getChildAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the view has no
            // adapter position; in that case the offsets and width are left untouched.
            int position = recyclerView.getChildAdapterPosition(view);
            if (position != -1) {
                int itemCount = state.getItemCount();
                Resources resources = view.getContext().getResources();
                int left = position == 0 ? getEdgeSpacing(resources) : 0;
                // Worked example with three items, edge spacing E and gap S: item 0 gets left E
                // and right S, item 1 gets left 0 and right S, and item 2 gets left 0 and right E.
                // With a single item, position 0 is also the last and gets E on both sides.
                int right = position < itemCount - 1 ? (int) resources.getDimension(R.dimen.size_S) : getEdgeSpacing(resources);
                rect.left = left;
                rect.right = right;
                // The width is written into the child's LayoutParams on every offset query. For
                // example, a list measured at 1080 px with a 48 px edge spacing gives cards 984 px
                // wide.
                view.getLayoutParams().width = recyclerView.getMeasuredWidth() - (getEdgeSpacing(resources) * 2);
            }
        }
    }
}
