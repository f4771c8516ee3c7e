/*
 * Builds a saved-cards screen whose view wrappers (title, swipeable card list, empty placeholder
 * and tips button) are each created on first read of a Lazy field, so no view lookup happens until
 * a getter is called. Those getters must therefore run only after onCreate has set the cards
 * layout. Card rows come from card_item through a SwipeItemAdapter and CardHolderFactory. Each
 * CardViewHolder wraps a row's child views once, exposes them through the CreditCardsView.CardItem
 * getters and keeps the row's selection flag in its own SelectionState.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;

import hj.CreditCardsView;
import il.PassengerBaseActivity;
import kotlin.Lazy;
import nm.LazyImpl;
import util.ActivityUtils;
import viewmodel.ChatViewModelState;
import drawables.Backgrounds;
import selection.Selectable;
import qe.SelectionState;
import re.SwipeItemAdapter;
import widget.ImageViewAdapter;
import widget.TextViewAdapter;
import se.ViewVisibilityAdapter;
import te.RecyclerListPresenter;
import kotlin.jvm.functions.Function0;
import vb.ChatMessageWrapper;
import ui.ButtonItemPresenter;
import sources.ButtonSource;
import vc.ChatListSource;
import sources.ChatTitleSource;
import ui.DemoPresenter;
import sources.ImageSource;
import vh.ScreenAction;
import vh.ScreenState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Saved-cards screen with a title, a tips button, a swipeable card list and a placeholder for the
 * empty list.
 */
public final class PassengerCreditCardsActivity extends PassengerBaseActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<CreditCardsView>> implements CreditCardsView {
    /**
     * Each field holds a Lazy whose factory below runs on the first getValue from the matching
     * getter, not in the constructor.
     */
    public final Lazy titleLazy;
    public final Lazy cardsRecyclerLazy;
    public final Lazy emptyPlaceholderLazy;
    public final Lazy tipsLazy;

    public PassengerCreditCardsActivity() {
        final class TitleFactory extends Lambda implements Function0 {
            TitleFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Unlike the cancel-order title, this wrapper is given the activity and the view
                // id rather than an already found view.
                return new TextViewAdapter<>(PassengerCreditCardsActivity.this, R.id.cards_title);
            }
        }
        titleLazy = new LazyImpl<>(new TitleFactory());

        final class CardsRecyclerFactory extends Lambda implements Function0 {
            CardsRecyclerFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                PassengerCreditCardsActivity creditCards = PassengerCreditCardsActivity.this;
                CardHolderFactory fromMapper = CardHolderFactory.INSTANCE;
                // Rows come from card_item. item_swipe_remove_background is the drawable the
                // adapter uses behind swiped rows.
                SwipeItemAdapter adapter = new SwipeItemAdapter(R.layout.card_item, R.drawable.item_swipe_remove_background, fromMapper);
                // The presenter receives the activity and the cards_recycler id instead of a
                // RecyclerView, so the list view is resolved from the activity's current layout.
                return new RecyclerListPresenter<>(creditCards, R.id.cards_recycler, adapter, null, true, null, null, 104);
            }
        }
        cardsRecyclerLazy = new LazyImpl<>(new CardsRecyclerFactory());

        final class EmptyPlaceholderFactory extends Lambda implements Function0 {
            EmptyPlaceholderFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The placeholder wrapper receives the whole activity, not a single view id.
                return new CardsEmptyPlaceholder(PassengerCreditCardsActivity.this);
            }
        }
        emptyPlaceholderLazy = new LazyImpl<>(new EmptyPlaceholderFactory());

        final class TipsFactory extends Lambda implements Function0 {
            TipsFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The tips button is tied to the cards_tips view of this activity.
                return new CardsTipsButton(PassengerCreditCardsActivity.this, R.id.cards_tips);
            }
        }
        tipsLazy = new LazyImpl<>(new TipsFactory());
    }

    @Override
    public ChatListSource<ChatMessageWrapper<CreditCardsView.CardItem, CreditCardsView.Card>> getCardsRecycler() {
        // Each getter casts the cached value to its interface type, so a factory returning another
        // type would fail with ClassCastException on first use, not at construction.
        return (ChatListSource) cardsRecyclerLazy.getValue();
    }

    @Override
    public ChatTitleSource getTitleView() {
        return (ChatTitleSource) titleLazy.getValue();
    }

    @Override
    public ButtonSource getTipsView() {
        return (ButtonSource) tipsLazy.getValue();
    }

    @Override
    public ChatTitleSource getEmptyPlaceholder() {
        return (ChatTitleSource) emptyPlaceholderLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The base onCreate runs before the layout is set, so base set-up cannot depend on views
        // from the cards layout.
        super.onCreate(bundle);
        ActivityUtils.setContentLayout(this, R.layout.cards);
        // Must follow setContentLayout, because cards_empty_placeholder is found in the inflated
        // layout.
        ActivityUtils.setEmptyPlaceholder(this, R.id.cards_empty_placeholder);
    }

    /**
     * Holder for one card row. It is also Selectable, and its selection flag lives in this holder.
     */
    public static final class CardViewHolder extends RecyclerView.ViewHolder implements CreditCardsView.CardItem, Selectable {
        /**
         * All wrappers are created once per holder in the constructor and reused each time the row
         * is rebound.
         */
        public final ChatTitleSource cardNumber;
        public final ImageSource cardIcon;
        public final DemoPresenter swipeBackground;
        public final DemoPresenter resubmitButton;
        public final ButtonItemPresenter expirationDate;
        public final DemoPresenter nonActiveForeground;
        /**
         * Per-row selection state that isSelected reads.
         */
        public final SelectionState selectionState;
        /**
         * Kept as a raw ImageView and not exposed by any getter in this class.
         */
        public final ImageView tickSelectedView;

        @Override
        public boolean isSelected() {
            // Reads the flag field of SelectionState directly. The holder never changes it, so
            // whatever updates selection must write to this same object.
            return this.selectionState.selected;
        }

        public CardViewHolder(View itemView) {
            super(itemView);
            // Created first because the wrappers built below may be handed this holder.
            selectionState = new SelectionState();
            // Uses the row's own context so the selectable background matches the theme the row
            // was inflated with.
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            itemView.setBackground(Backgrounds.selectableItem(context));
            View tickView = itemView.findViewById(R.id.card_tick_selected);
            Intrinsics.checkNotNullExpressionValue(tickView, "itemView.findViewById(R.id.card_tick_selected)");
            // The non-null check makes a card_item layout without card_tick_selected fail here,
            // when the holder is created, rather than later on bind.
            this.tickSelectedView = (ImageView) tickView;
            // Lookups are scoped to itemView, so each holder finds the child views of its own row.
            this.cardIcon = new ImageViewAdapter<>(itemView, R.id.card_icon);
            this.cardNumber = new TextViewAdapter<>(itemView, R.id.card_number);
            this.expirationDate = new CardExpirationView(itemView, R.id.card_expiration_date);
            // CardSwipeBackground and CardNonActiveForeground receive this holder before the
            // constructor finishes. resubmitButton is still null at that point, so they must not
            // use it while they are being constructed.
            this.swipeBackground = new CardSwipeBackground(itemView, this);
            this.nonActiveForeground = new CardNonActiveForeground(itemView, this, R.id.card_non_active_foreground);
            this.resubmitButton = new ViewVisibilityAdapter<>(itemView, R.id.card_resubmit);
        }

        /**
         * This getter and the ones below return the same instance on every call, so callers may
         * keep the reference across binds.
         */
        @Override
        public DemoPresenter getNonActiveForeground() {
            return this.nonActiveForeground;
        }

        @Override
        public ImageSource getCardIcon() {
            return this.cardIcon;
        }

        @Override
        public DemoPresenter getSwipeBackground() {
            return this.swipeBackground;
        }

        @Override
        public DemoPresenter getResubmitButton() {
            return this.resubmitButton;
        }

        @Override
        public ButtonItemPresenter getExpirationDate() {
            return this.expirationDate;
        }

        @Override
        public ChatTitleSource getCardNumber() {
            return this.cardNumber;
        }

    }
}
