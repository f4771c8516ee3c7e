package com.lanviren.taxi.passenger.view;

import android.view.View;

import ext.ViewUtils;
import ui.DemoPresenter;

/** A coupon row's selection: shown, the row's tick is; disabled, its row is covered and takes no taps. */
public final class CouponToggle implements DemoPresenter {
    public final View view;
    public final PassengerSelectCouponActivity.CouponViewHolder holder;

    public CouponToggle(View view, PassengerSelectCouponActivity.CouponViewHolder holder) {
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void setVisible(boolean visible) {
        ViewUtils.setVisible(holder.tick, visible);
    }

    @Override
    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
        ViewUtils.setVisible(holder.disabledForeground, !enabled);
    }
}
