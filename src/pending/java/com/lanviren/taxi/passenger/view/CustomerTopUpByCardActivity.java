/*
 * Screen for topping up the wallet by card. onCreate installs the wallet_top_up_by_card layout,
 * and six lazily built adapters expose its title, card chooser icon and button, custom amount
 * input, confirm button and fee hint through the TopUpByCardView getters. The choose-card button
 * uses the nested CardNumberView, so string values sent to that button land in a text child inside
 * it.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.itsmyride.passenger.R;

import binding.AmountInputAdapter;
import binding.ButtonAdapter;
import widget.ImageViewAdapter;
import widget.TextViewAdapter;
import buttons.ConfirmButtonAdapter;
import kotlin.Lazy;
import mvp.MvpActivity;
import vh.ScreenAction;
import vh.ScreenState;
import sources.AmountInputSource;
import sources.ButtonSource;
import sources.ChatTitleSource;
import sources.ConfirmButtonSource;
import sources.ImageSource;
import topupbycard.TopUpByCardView;
import util.ActivityUtils;
import viewmodel.ChatViewModelState;

public final class CustomerTopUpByCardActivity extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>> implements TopUpByCardView {
    public final Lazy title$delegate = new nm.LazyImpl<>(() -> new TextViewAdapter<>(this, R.id.wallet_top_up_by_card_title));
    public final Lazy chooseCardIcon$delegate = new nm.LazyImpl<>(() -> new ImageViewAdapter<>(this, R.id.wallet_top_up_by_card_choose_card_icon));
    public final Lazy chooseCardButton$delegate = new nm.LazyImpl<>(() -> new CardNumberView(this, R.id.wallet_top_up_by_card_choose_card_button));
    public final Lazy customAmountField$delegate = new nm.LazyImpl<>(() -> new AmountInputAdapter(this, R.id.wallet_top_up_by_card_custom_amount));
    public final Lazy confirmButton$delegate = new nm.LazyImpl<>(() -> new ConfirmButtonAdapter(this, R.id.wallet_top_up_by_card_confirm_button));
    public final Lazy feeHint$delegate = new nm.LazyImpl<>(() -> new TextViewAdapter<>(this, R.id.wallet_top_up_by_card_fee_hint));

    /**
     * Button adapter over a container view that sends its string value to an inner TextView.
     */
    public static final class CardNumberView extends ButtonAdapter<View> {
        public final TextView textView;

        public CardNumberView(Activity activity, int LazyImpl) {
            super(activity, LazyImpl);
            // The child is looked up once, in the constructor. The button view must therefore
            // already contain a TextView with id wallet_top_up_by_card_card_number; if it does
            // not, textView is null and the first setValue fails.
            View findViewById = view.findViewById(R.id.wallet_top_up_by_card_card_number);
            this.textView = (TextView) findViewById;
        }

        @Override
        public void setValue(String str) {
            this.textView.setText(str);
        }
    }

    @Override
    public ImageSource getChooseCardIcon() {
        return (ImageSource) this.chooseCardIcon$delegate.getValue();
    }

    @Override
    public AmountInputSource getCustomAmountField() {
        return (AmountInputSource) this.customAmountField$delegate.getValue();
    }

    @Override
    public ChatTitleSource getTitleText() {
        return (ChatTitleSource) this.title$delegate.getValue();
    }

    /**
     * Returns the CardNumberView, which callers see only as a ButtonSource.
     */
    @Override
    public ButtonSource getChooseCardButton() {
        return (ButtonSource) this.chooseCardButton$delegate.getValue();
    }

    /**
     * The fee hint has the same ChatTitleSource type as the title and differs only in the view id
     * it wraps.
     */
    @Override
    public ChatTitleSource getFeeHint() {
        return (ChatTitleSource) this.feeHint$delegate.getValue();
    }

    @Override
    public ConfirmButtonSource getConfirmButton() {
        return (ConfirmButtonSource) this.confirmButton$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setScreenContent(this, R.layout.wallet_top_up_by_card);
    }
}
