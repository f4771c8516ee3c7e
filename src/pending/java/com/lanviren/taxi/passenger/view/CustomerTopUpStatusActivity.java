/*
 * Shows the result of a wallet top-up: a status image, an amount, a main and a secondary text and
 * a done button, each exposed through a lazily built adapter. onCreate installs the top_up_status
 * layout in full-screen mode and then styles the top_up_status_background view. On API 23 and
 * later it pads that view below the status bar, and on every level it gives the view a two-colour
 * gradient from the theme's primary palette.
 */
package com.lanviren.taxi.passenger.view;

import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.itsmyride.passenger.R;

import binding.ButtonAdapter;
import widget.ImageViewAdapter;
import widget.TextViewAdapter;
import kotlin.Lazy;
import mvp.MvpActivity;
import vh.ScreenAction;
import vh.ScreenState;
import shaders.GradientShaderFactory;
import sources.ButtonSource;
import sources.ChatTitleSource;
import sources.ImageSource;
import app.theme.MetricsFactory;
import topupstatus.TopUpStatusView;
import util.ActivityUtils;
import viewmodel.ChatViewModelState;

public final class CustomerTopUpStatusActivity extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>> implements TopUpStatusView {
    public final Lazy statusImage$delegate = new nm.LazyImpl<>(() -> new ImageViewAdapter<>(this, R.id.top_us_status_image));
    public final Lazy statusMoney$delegate = new nm.LazyImpl<>(() -> new TextViewAdapter<>(this, R.id.top_us_status_money));
    public final Lazy mainText$delegate = new nm.LazyImpl<>(() -> new TextViewAdapter<>(this, R.id.top_us_status_main_text));
    public final Lazy secondaryText$delegate = new nm.LazyImpl<>(() -> new TextViewAdapter<>(this, R.id.top_us_status_secondary_text));
    public final Lazy doneButton$delegate = new nm.LazyImpl<>(() -> new ButtonAdapter<>(this, R.id.top_us_status_done_button));

    @Override
    public ChatTitleSource getMainText() {
        return (ChatTitleSource) this.mainText$delegate.getValue();
    }

    @Override
    public ImageSource getStatusImage() {
        return (ImageSource) this.statusImage$delegate.getValue();
    }

    @Override
    public ButtonSource getDoneButton() {
        return (ButtonSource) this.doneButton$delegate.getValue();
    }

    @Override
    public ChatTitleSource getStatusMoney() {
        return (ChatTitleSource) this.statusMoney$delegate.getValue();
    }

    @Override
    public ChatTitleSource getSecondaryText() {
        return (ChatTitleSource) this.secondaryText$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setFullScreenContent(this, R.layout.top_up_status);
        // The layout must contain this view, because both the padding and the background below are
        // applied to it.
        View findViewById = findViewById(R.id.top_up_status_background);
        if (Build.VERSION.SDK_INT >= 23) {
            // Draw behind the status bar and push the content down by the status bar height
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 1024 | 256);
            // getIdentifier returns 0 when the platform dimension is not found, and the padding
            // then falls back to 0. Otherwise the dimension is used directly: for example, a 24dp
            // status bar at density 3 gives 72 px of top padding.
            int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int intValue = Integer.valueOf(identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0).intValue();
            findViewById.setPadding(findViewById.getPaddingLeft(), intValue, findViewById.getPaddingRight(), findViewById.getPaddingBottom());
        }
        // Primary palette colours 1 and 2 become the two gradient stops. Unlike the padding, the
        // gradient is applied whatever the API level.
        MetricsFactory themeProvider = MetricsFactory.Companion.get(this);
        PaintDrawable paintDrawable = new PaintDrawable();
        // The drawable asks its shader factory for a new shader whenever its bounds change, so the
        // gradient follows the view's size.
        paintDrawable.setShape(new RectShape());
        paintDrawable.setShaderFactory(new GradientShaderFactory(new int[]{themeProvider.getPrimaryPalette().getColor(1), themeProvider.getPrimaryPalette().getColor(2)}));
        findViewById.setBackground(paintDrawable);
    }
}
