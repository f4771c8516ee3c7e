/*
 * Screen showing a created pre-order. It sets the preorder_created layout and draws pickup and
 * dropoff icons in onCreate. It exposes the title, date, time, timezone, pickup, dropoff and hint
 * texts, the dropoff container and the done button through PreorderCreatedView. Every wrapper is
 * built lazily on its first getter call and reused afterwards, so no wrapper is created until
 * something asks for it.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.itsmyride.passenger.R;

import kg.IconFactory;
import kotlin.Lazy;
import nm.LazyImpl;
import util.ActivityUtils;
import viewmodel.ChatViewModelState;
import se.ButtonView;
import widget.DemoView;
import widget.TextViewAdapter;
import sources.ButtonSource;
import sources.ChatTitleSource;
import ui.DemoPresenter;
import vh.ScreenAction;
import vh.ScreenState;
import zj.PreorderCreatedView;
import mvp.MvpActivity;

public final class CustomerPreorderCreatedActivity extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>> implements PreorderCreatedView {

    public final Lazy<ChatTitleSource> titleText;
    public final Lazy<ChatTitleSource> dateText;
    public final Lazy<ChatTitleSource> timeText;
    public final Lazy<ChatTitleSource> timezoneText;
    public final Lazy<ChatTitleSource> pickupText;
    /**
     * The dropoff container is wrapped as a DemoView but exposed only as a DemoPresenter, so
     * callers handle it apart from dropoffText.
     */
    public final Lazy<DemoPresenter> dropoffContainer;
    public final Lazy<ChatTitleSource> dropoffText;
    public final Lazy<ChatTitleSource> hintText;
    public final Lazy<ButtonSource> doneButton;

    public CustomerPreorderCreatedActivity() {
        this.titleText = new LazyImpl<>(() -> new TextViewAdapter<>(CustomerPreorderCreatedActivity.this, R.id.preorder_created_title));
        this.dateText = new LazyImpl<>(() -> new TextViewAdapter<>(CustomerPreorderCreatedActivity.this, R.id.preorder_created_date_text));
        this.timeText = new LazyImpl<>(() -> new TextViewAdapter<>(CustomerPreorderCreatedActivity.this, R.id.preorder_created_time_text));
        this.timezoneText = new LazyImpl<>(() -> new TextViewAdapter<>(CustomerPreorderCreatedActivity.this, R.id.preorder_created_timezone_text));
        this.pickupText = new LazyImpl<>(() -> new TextViewAdapter<>(CustomerPreorderCreatedActivity.this, R.id.preorder_created_pickup_text));
        this.dropoffContainer = new LazyImpl<>(() -> new DemoView<>(CustomerPreorderCreatedActivity.this, R.id.order_created_dropoff_container));
        this.dropoffText = new LazyImpl<>(() -> new TextViewAdapter<>(CustomerPreorderCreatedActivity.this, R.id.preorder_created_dropoff_text));
        this.hintText = new LazyImpl<>(() -> new TextViewAdapter<>(CustomerPreorderCreatedActivity.this, R.id.preorder_created_hint));
        this.doneButton = new LazyImpl<>(() -> new ButtonView<>(CustomerPreorderCreatedActivity.this, R.id.preorder_created_done));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setScreenContent(this, R.layout.preorder_created);
        // The icons are set in code rather than by the layout, each sized by the size_M dimension.
        // The casts require both icon views to be AppCompatImageView or a subclass, otherwise they
        // throw ClassCastException.
        View pickupIcon = findViewById(R.id.preorder_created_pickup_icon);
        ((AppCompatImageView) pickupIcon).setImageDrawable(IconFactory.instance.createIcon(IconFactory.IconType.PICKUP, this, R.dimen.size_M));
        View dropoffIcon = findViewById(R.id.preorder_created_dropoff_icon);
        ((AppCompatImageView) dropoffIcon).setImageDrawable(IconFactory.instance.createIcon(IconFactory.IconType.DROPOFF, this, R.dimen.size_M));
    }

    /**
     * Each getter returns its lazily built wrapper. Kotlin's Lazy contract keeps the first
     * computed value, so repeated calls get the same instance and any state set on it persists.
     */
    @Override
    public ButtonSource getDoneButton() {
        return this.doneButton.getValue();
    }

    @Override
    public ChatTitleSource getDropoffText() {
        return this.dropoffText.getValue();
    }

    @Override
    public ChatTitleSource getPickupText() {
        return this.pickupText.getValue();
    }

    @Override
    public ChatTitleSource getHintText() {
        return this.hintText.getValue();
    }

    @Override
    public DemoPresenter getDropoffContainer() {
        return this.dropoffContainer.getValue();
    }

    @Override
    public ChatTitleSource getDateText() {
        return this.dateText.getValue();
    }

    @Override
    public ChatTitleSource getTimeText() {
        return this.timeText.getValue();
    }

    @Override
    public ChatTitleSource getTimezoneText() {
        return this.timezoneText.getValue();
    }

    @Override
    public ChatTitleSource getTitleText() {
        return this.titleText.getValue();
    }
}
