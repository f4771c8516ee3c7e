/*
 * Backs the place-editing screen: it inflates the edit_place layout and hands two text inputs
 * (name and entrance) and two buttons (address and save) to the MVP layer through the
 * EditPlaceView accessors. Each wrapper sits in a kotlin Lazy. The Lazy's factory is an inner
 * class that builds the wrapper from the enclosing activity and a view id. Nothing is built until
 * an accessor first calls getValue, so the fields can be initialised before onCreate has set any
 * layout.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import com.itsmyride.passenger.R;

import editplace.EditPlaceView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import nm.LazyImpl;
import mvp.MvpActivity;
import sources.ButtonSource;
import sources.ChatInputSource;
import vh.ScreenAction;
import vh.ScreenState;
import util.ActivityUtils;
import viewmodel.ChatViewModelState;
import se.ButtonView;
import widget.ChatInputView;

public final class PassengerEditPlaceActivity extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<EditPlaceView>> implements EditPlaceView {

    /**
     * The address is shown as a button, not a text input. AddressViewFactory creates its wrapper
     * only when addressButton first reads it.
     */
    public final Lazy addressView = new LazyImpl<>(new AddressViewFactory());

    public final Lazy nameView = new LazyImpl<>(new NameViewFactory());

    public final Lazy entranceView = new LazyImpl<>(new EntranceViewFactory());

    public final Lazy saveButtonView = new LazyImpl<>(new SaveButtonViewFactory());

    /**
     * This class is inner, not static, so invoke can pass the enclosing activity to the wrapper.
     * super(0) gives the Lambda an arity of zero to match Function0.
     */
    public final class AddressViewFactory extends Lambda implements Function0 {
        public AddressViewFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerEditPlaceActivity activity = PassengerEditPlaceActivity.this;
            return new ButtonView<>(activity, R.id.edit_place_address);
        }
    }

    public final class EntranceViewFactory extends Lambda implements Function0 {
        public EntranceViewFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerEditPlaceActivity activity = PassengerEditPlaceActivity.this;
            return new ChatInputView(activity, R.id.edit_place_entrance);
        }
    }

    public final class NameViewFactory extends Lambda implements Function0 {
        public NameViewFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerEditPlaceActivity activity = PassengerEditPlaceActivity.this;
            return new ChatInputView(activity, R.id.edit_place_name);
        }
    }

    public final class SaveButtonViewFactory extends Lambda implements Function0 {
        public SaveButtonViewFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerEditPlaceActivity activity = PassengerEditPlaceActivity.this;
            return new ButtonView<>(activity, R.id.edit_place_save_button);
        }
    }

    @Override
    public ButtonSource saveButton() {
        // The Lazy fields are untyped, so each accessor casts whatever its factory returned. The
        // ButtonView built by SaveButtonViewFactory must implement ButtonSource for this cast to
        // pass.
        return (ButtonSource) this.saveButtonView.getValue();
    }

    @Override
    public ButtonSource addressButton() {
        return (ButtonSource) this.addressView.getValue();
    }

    @Override
    public ChatInputSource entranceInput() {
        return (ChatInputSource) this.entranceView.getValue();
    }

    @Override
    public ChatInputSource nameInput() {
        return (ChatInputSource) this.nameView.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is set after super.onCreate, so the views the wrappers point at by id are
        // present for accessors called after this returns.
        ActivityUtils.setContentLayout(this, R.layout.edit_place);
    }
}
