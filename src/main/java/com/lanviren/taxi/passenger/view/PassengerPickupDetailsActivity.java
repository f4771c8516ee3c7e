/*
 * Pickup details form. onCreate inflates the layout, and the presenter reaches the entrance and
 * comment inputs and the submit button through the PassengerPickupDetailsView getters. Each
 * wrapper is held in a kotlin.Lazy and created on first request from this activity and its view
 * id, and later requests get the same instance.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import com.itsmyride.passenger.R;

import pickupdetails.PassengerPickupDetailsView;
import mvp.MvpActivity;
import vh.ScreenAction;
import vh.ScreenState;
import util.ActivityUtils;
import se.ButtonView;
import widget.ChatInputView;
import viewmodel.ChatViewModelState;
import sources.ButtonSource;
import sources.ChatInputSource;

public final class PassengerPickupDetailsActivity extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>> implements
    PassengerPickupDetailsView {

    /**
     * Built on the first getEntranceField call, not during field initialization, which runs before
     * onCreate has set the layout.
     */
    public final kotlin.Lazy entranceField = new nm.LazyImpl<>(new um.a_2<ChatInputView>() {
        @Override public ChatInputView invoke() {
            return new ChatInputView(PassengerPickupDetailsActivity.this, R.id.pickup_details_entrance);
        }
    });
    public final kotlin.Lazy commentField = new nm.LazyImpl<>(new um.a_2<ChatInputView>() {
        @Override public ChatInputView invoke() {
            return new ChatInputView(PassengerPickupDetailsActivity.this, R.id.pickup_details_comment);
        }
    });
    public final kotlin.Lazy submitButton = new nm.LazyImpl<>(new um.a_2<ButtonView>() {
        @Override public ButtonView invoke() {
            return new ButtonView(PassengerPickupDetailsActivity.this, R.id.pickup_details_submit_button);
        }
    });

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayout(this, R.layout.passenger_pickup_details);
    }

    @Override public ChatInputSource getEntranceField() {
        // The cast is needed because the Lazy field is raw; ChatInputView is handed to the
        // presenter as ChatInputSource.
        return (ChatInputView) entranceField.getValue();
    }

    @Override public ChatInputSource getCommentField() {
        return (ChatInputView) commentField.getValue();
    }

    @Override public ButtonSource getSubmitButton() {
        return (ButtonView) submitButton.getValue();
    }
}
