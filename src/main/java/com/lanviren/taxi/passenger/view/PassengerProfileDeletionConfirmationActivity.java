/*
 * Screen for confirming deletion of the passenger profile by entering a verification code. Its
 * three widgets, a code label, a code input and a confirm button, are created lazily and handed to
 * the presenter through the ProfileDeletionConfirmationView getters. Each adapter looks up its
 * view by id, so no getter may run before onCreate has set the layout. Leaving the screen closes
 * the soft keyboard.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.widget.TextView;

import com.itsmyride.passenger.R;

import core.Screen;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import mvp.MvpActivity;
import profiledeletion.ProfileDeletionConfirmationView;
import vh.ScreenAction;
import vh.ScreenState;
import sources.ButtonSource;
import sources.ChatTitleSource;
import ui.TextFieldSource;
import util.ActivityUtils;
import se.ButtonView;
import widget.EditTextAdapter;
import widget.TextViewAdapter;

public final class PassengerProfileDeletionConfirmationActivity extends MvpActivity<ScreenState, ScreenAction, Screen.ScreenComponent<?>> implements ProfileDeletionConfirmationView {

    /**
     * The fields are raw Lazy values, so each getter casts the result; the adapter is built on the
     * first getValue and reused afterwards.
     */
    public final Lazy verificationCodeText = new nm.LazyImpl<>(new Function0<TextViewAdapter<TextView>>() {
        @Override
        public TextViewAdapter<TextView> invoke() {
            return new TextViewAdapter<>(PassengerProfileDeletionConfirmationActivity.this, R.id.profile_deletion_verification_code_text);
        }
    });

    public final Lazy verificationCodeField = new nm.LazyImpl<>(new Function0<EditTextAdapter>() {
        @Override
        public EditTextAdapter invoke() {
            return new EditTextAdapter(PassengerProfileDeletionConfirmationActivity.this, R.id.profile_deletion_verification_code_text_field);
        }
    });

    public final Lazy confirmButton = new nm.LazyImpl<>(new Function0<ButtonView<?>>() {
        @Override
        public ButtonView<?> invoke() {
            return new ButtonView<>(PassengerProfileDeletionConfirmationActivity.this, R.id.profile_deletion_confirm_button);
        }
    });

    @Override
    public TextFieldSource getVerificationCodeField() {
        return (TextFieldSource) this.verificationCodeField.getValue();
    }

    @Override
    public ChatTitleSource getVerificationCodeText() {
        return (ChatTitleSource) this.verificationCodeText.getValue();
    }

    @Override
    public ButtonSource getConfirmButton() {
        return (ButtonSource) this.confirmButton.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setContentLayout(this, R.layout.profile_deletion_confirmation);
    }

    @Override
    public void onPause() {
        // The keyboard is closed while the activity is still running, before the base class
        // handles the pause.
        ActivityUtils.hideKeyboard(this);
        super.onPause();
    }
}
