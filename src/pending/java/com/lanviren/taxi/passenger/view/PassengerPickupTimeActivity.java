/*
 * Screen for choosing a pickup time. onCreate inflates the layout, and the presenter works with
 * the cancel, order-now and book buttons, a wheel time picker and two hint texts through
 * PassengerPickupTimeView. All six wrappers are kotlin.Lazy fields, each created from this
 * activity and a view id on the first matching getter call and then reused.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.widget.TextView;

import com.itsmyride.passenger.R;

import pickuptime.PassengerPickupTimeView;
import mvp.MvpActivity;
import vh.ScreenAction;
import vh.ScreenState;
import util.ActivityUtils;
import se.ButtonView;
import widget.TextViewAdapter;
import viewmodel.ChatViewModelState;
import sources.ButtonSource;
import sources.ChatTitleSource;
import viewsource.TimePickerSource;
import widget.TimePickerView;

/**
 * Pickup time picker screen. It extends MvpActivity and uses a layout without an action
 * bar.
 */
public final class PassengerPickupTimeActivity extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<PassengerPickupTimeView>> implements PassengerPickupTimeView {

    /**
     * Uses the cancel and order_now ids, the same ids that onCreate passes to callOnClick.
     */
    public final kotlin.Lazy cancelButton = new nm.LazyImpl<>(new um.a_2<ButtonView>() {
        @Override public ButtonView invoke() {
            return new ButtonView(PassengerPickupTimeActivity.this, R.id.cancel);
        }
    });
    public final kotlin.Lazy orderNowButton = new nm.LazyImpl<>(new um.a_2<ButtonView>() {
        @Override public ButtonView invoke() {
            return new ButtonView(PassengerPickupTimeActivity.this, R.id.order_now);
        }
    });
    public final kotlin.Lazy timePicker = new nm.LazyImpl<>(new um.a_2<TimePickerView>() {
        @Override public TimePickerView invoke() {
            return new TimePickerView(PassengerPickupTimeActivity.this, R.id.wheel_time_picker);
        }
    });
    public final kotlin.Lazy bookButton = new nm.LazyImpl<>(new um.a_2<ButtonView>() {
        @Override public ButtonView invoke() {
            return new ButtonView(PassengerPickupTimeActivity.this, R.id.pickup_time_book_button);
        }
    });
    public final kotlin.Lazy localTimeHint = new nm.LazyImpl<>(new um.a_2<TextViewAdapter<TextView>>() {
        @Override public TextViewAdapter<TextView> invoke() {
            return new TextViewAdapter<>(PassengerPickupTimeActivity.this, R.id.pickup_time_local_time_hint);
        }
    });
    public final kotlin.Lazy additionalHint = new nm.LazyImpl<>(new um.a_2<TextViewAdapter<TextView>>() {
        @Override public TextViewAdapter<TextView> invoke() {
            return new TextViewAdapter<>(PassengerPickupTimeActivity.this, R.id.pickup_time_additional_hint);
        }
    });

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity is already finishing after super.onCreate, returning here skips
        // inflating the layout and the callOnClick calls for a screen that is closing.
        if (isFinishing()) {
            return;
        }
        ActivityUtils.setLayoutNoActionBar(this, R.layout.pickup_time);
        // These calls come after the layout is set, so the cancel and order_now ids they receive
        // belong to the inflated screen.
        callOnClick(R.id.cancel);
        callOnClick(R.id.order_now);
    }

    @Override public ButtonSource getCancelButton() {
        return (ButtonView) cancelButton.getValue();
    }

    @Override public ButtonSource getOrderNowButton() {
        return (ButtonView) orderNowButton.getValue();
    }

    @Override public ButtonSource getBookButton() {
        return (ButtonView) bookButton.getValue();
    }

    @Override public TimePickerSource getTimePicker() {
        return (TimePickerView) timePicker.getValue();
    }

    /**
     * Both hint getters cast the raw Lazy value to TextViewAdapter, which the interface exposes as
     * ChatTitleSource.
     */
    @Override public ChatTitleSource getLocalTimeHint() {
        return (TextViewAdapter) localTimeHint.getValue();
    }

    @Override public ChatTitleSource getAdditionalHint() {
        return (TextViewAdapter) additionalHint.getValue();
    }
}
