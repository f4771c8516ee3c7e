package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import com.itsmyride.passenger.R;

import viewmodel.ChatViewModelState;
import kotlin.Lazy;
import nm.LazyImpl;
import util.ActivityUtils;
import se.ButtonView;
import widget.TextViewAdapter;
import tj.NotEnoughFoundsView;
import sources.ButtonSource;
import sources.ChatTitleSource;
import vh.ScreenAction;
import vh.ScreenState;
import il.MvpSimpleActivity;

/**
 * Screen with a title, a message and two buttons: top up, or change the payment method.
 */
public final class CustomerNotEnoughFoundsActivity extends MvpSimpleActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<NotEnoughFoundsView>> implements NotEnoughFoundsView {

    public final Lazy<ChatTitleSource> titleText;
    public final Lazy<ChatTitleSource> messageText;
    public final Lazy<ButtonSource> topUpButton;
    public final Lazy<ButtonSource> changePaymentButton;

    /**
     * Each holder wraps a view id from the not_enough_founds layout, so the getters are meant for
     * use after onCreate has set that layout.
     */
    public CustomerNotEnoughFoundsActivity() {
        this.titleText = new LazyImpl<>(() -> new TextViewAdapter<>(CustomerNotEnoughFoundsActivity.this, R.id.not_enough_founds_title));
        this.messageText = new LazyImpl<>(() -> new TextViewAdapter<>(CustomerNotEnoughFoundsActivity.this, R.id.not_enough_founds_message));
        this.topUpButton = new LazyImpl<>(() -> new ButtonView<>(CustomerNotEnoughFoundsActivity.this, R.id.not_enough_founds_top_up_button));
        this.changePaymentButton = new LazyImpl<>(() -> new ButtonView<>(CustomerNotEnoughFoundsActivity.this, R.id.not_enough_founds_change_payment_button));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Loads the layout that holds every id wrapped in the constructor.
        ActivityUtils.setSimpleScreenContent(this, R.layout.not_enough_founds);
    }

    @Override
    public ButtonSource getChangePaymentButton() {
        return this.changePaymentButton.getValue();
    }

    @Override
    public ButtonSource getTopUpButton() {
        return this.topUpButton.getValue();
    }

    @Override
    public ChatTitleSource getMessageText() {
        return this.messageText.getValue();
    }

    @Override
    public ChatTitleSource getTitleText() {
        return this.titleText.getValue();
    }
}
