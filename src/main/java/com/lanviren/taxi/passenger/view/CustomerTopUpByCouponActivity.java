/*
 * Screen for redeeming a top-up coupon. It installs the wallet_top_up_by_coupon layout and gives
 * the TopUpByCouponView contract a title, a code input and an activate button. Each widget adapter
 * sits in a kotlin Lazy and is built from its lambda on first access, so the getters hand back one
 * adapter per widget.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import com.itsmyride.passenger.R;

import binding.ButtonAdapter;
import binding.InputAdapter;
import widget.TextViewAdapter;
import kotlin.Lazy;
import mvp.MvpActivity;
import vh.ScreenAction;
import vh.ScreenState;
import sources.ButtonSource;
import sources.ChatInputSource;
import sources.ChatTitleSource;
import topupbycoupon.TopUpByCouponView;
import util.ActivityUtils;
import viewmodel.ChatViewModelState;

public final class CustomerTopUpByCouponActivity extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>> implements TopUpByCouponView {
    public final Lazy title$delegate = new nm.LazyImpl<>(() -> new TextViewAdapter<>(this, R.id.wallet_top_up_by_coupon_title));
    public final Lazy codeField$delegate = new nm.LazyImpl<>(() -> new InputAdapter(this, R.id.wallet_top_up_by_coupon_code));
    public final Lazy activateButton$delegate = new nm.LazyImpl<>(() -> new ButtonAdapter<>(this, R.id.wallet_top_up_by_coupon_activate_button));

    /**
     * The casts rely on each adapter type implementing the source interface that its getter
     * returns.
     */
    @Override
    public ButtonSource getActivateButton() {
        return (ButtonSource) this.activateButton$delegate.getValue();
    }

    @Override
    public ChatInputSource getCodeField() {
        return (ChatInputSource) this.codeField$delegate.getValue();
    }

    @Override
    public ChatTitleSource getTitleText() {
        return (ChatTitleSource) this.title$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setScreenContent(this, R.layout.wallet_top_up_by_coupon);
    }
}
