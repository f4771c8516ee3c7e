package com.lanviren.taxi.passenger.view;

import android.content.Intent;
import android.os.Bundle;

import com.itsmyride.passenger.R;

import vh.ScreenAction;
import vh.ScreenState;
import java.util.function.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import photo.PhotoHelper;
import photoupload.PhotoUploadSource;
import picker.PhotoPicker;
import result.ResultSource;
import mvp.MvpActivity;
import upload.PhotoUploader;
import userinfo.UserInfoView;
import util.ActivityUtils;
import app.ui.binding.BackButtonPresenter;
import sources.ButtonSource;
import sources.ChatInputSource;
import sources.ChatTitleSource;
import ui.DemoPresenter;
import sources.ValueSource;
import views.ContactRow;
import se.ButtonView;
import widget.ChatInputView;
import widget.DemoView;
import widget.TextViewAdapter;
import widget.ToolbarIconFactory;

/**
 * User profile screen. Every widget adapter is created lazily on first access. Only the photo
 * helper is created with the activity.
 */
public final class PassengerUserInfoActivity
extends MvpActivity<ScreenState, ScreenAction, Object>
implements UserInfoView {
    public final Lazy addPhotoButton = LazyKt.lazy(new Function0<Object>(){

        @Override
        public Object invoke() {
            PassengerUserInfoActivity passengerUserInfoActivity = PassengerUserInfoActivity.this;
            return new ButtonView(passengerUserInfoActivity, R.id.user_info_add_photo);
        }
    });
    public final Lazy avatar = LazyKt.lazy(new Function0<Object>(){

        @Override
        public Object invoke() {
            PassengerUserInfoActivity passengerUserInfoActivity = PassengerUserInfoActivity.this;
            return new ToolbarIconFactory(passengerUserInfoActivity, R.id.user_info_avatar);
        }
    });
    public final Lazy deleteProfileButton = LazyKt.lazy(new Function0<Object>(){

        @Override
        public Object invoke() {
            PassengerUserInfoActivity passengerUserInfoActivity = PassengerUserInfoActivity.this;
            return new ButtonView(passengerUserInfoActivity, R.id.user_info_delete_profile);
        }
    });
    public final Lazy emailField = LazyKt.lazy(new Function0<Object>(){

        @Override
        public Object invoke() {
            PassengerUserInfoActivity passengerUserInfoActivity = PassengerUserInfoActivity.this;
            return new ChatInputView(passengerUserInfoActivity, R.id.user_info_email);
        }
    });
    /**
     * Visibility adapter over user_info_emergency_holder.
     */
    public final Lazy emergencyHolder = LazyKt.lazy(new Function0<Object>(){

        @Override
        public Object invoke() {
            PassengerUserInfoActivity passengerUserInfoActivity = PassengerUserInfoActivity.this;
            return new DemoView(passengerUserInfoActivity, R.id.user_info_emergency_holder);
        }
    });
    /**
     * Wraps the same view id as emergencyHolder. Both adapters act on one view, so showing or
     * hiding it through emergencyHolder also affects these contact fields.
     */
    public final Lazy emergencyLayout = LazyKt.lazy(new Function0<Object>(){

        @Override
        public Object invoke() {
            PassengerUserInfoActivity passengerUserInfoActivity = PassengerUserInfoActivity.this;
            return new ContactRow(passengerUserInfoActivity, R.id.user_info_emergency_holder);
        }
    });
    public final Lazy logoutButton = LazyKt.lazy(new Function0<Object>(){

        @Override
        public Object invoke() {
            PassengerUserInfoActivity passengerUserInfoActivity = PassengerUserInfoActivity.this;
            return new ButtonView(passengerUserInfoActivity, R.id.user_info_logout);
        }
    });
    public final Lazy nameField = LazyKt.lazy(new Function0<Object>(){

        @Override
        public Object invoke() {
            PassengerUserInfoActivity passengerUserInfoActivity = PassengerUserInfoActivity.this;
            return new ChatInputView(passengerUserInfoActivity, R.id.user_info_name);
        }
    });
    public final PhotoHelper photoHelper;
    public final Lazy photoUploader = LazyKt.lazy(new Function0<Object>(){

        @Override
        public Object invoke() {
            return new PhotoUploader(PassengerUserInfoActivity.this);
        }
    });
    /**
     * Backs the phone value, title and subtitle getters. All three read from this one ContactRow.
     */
    public final Lazy phoneLayout = LazyKt.lazy(new Function0<Object>(){

        @Override
        public Object invoke() {
            PassengerUserInfoActivity passengerUserInfoActivity = PassengerUserInfoActivity.this;
            return new ContactRow(passengerUserInfoActivity, R.id.edit_phone_layout);
        }
    });
    public final Lazy referralCodeField = LazyKt.lazy(new Function0<Object>(){

        @Override
        public Object invoke() {
            PassengerUserInfoActivity passengerUserInfoActivity = PassengerUserInfoActivity.this;
            return new ChatInputView(passengerUserInfoActivity, R.id.user_info_referral_code);
        }
    });
    public final Lazy title = LazyKt.lazy(new Function0<Object>(){

        @Override
        public Object invoke() {
            PassengerUserInfoActivity passengerUserInfoActivity = PassengerUserInfoActivity.this;
            return new TextViewAdapter(passengerUserInfoActivity, R.id.user_info_title);
        }
    });

    public PassengerUserInfoActivity() {
        // Built in the constructor rather than lazily, so that onActivityResult and the listener
        // setters always have a helper to reach.
        PhotoHelper photoHelper = new PhotoHelper(this, 0, false, 6);
        this.photoHelper = photoHelper;
    }

    @Override
    public ButtonSource getAddPhotoButton() {
        return (ButtonSource)this.addPhotoButton.getValue();
    }

    @Override
    public BackButtonPresenter getAvatar() {
        return (BackButtonPresenter)this.avatar.getValue();
    }

    @Override
    public ButtonSource getDeleteProfileButton() {
        return (ButtonSource)this.deleteProfileButton.getValue();
    }

    @Override
    public ChatInputSource getEmailField() {
        return (ChatInputSource)this.emailField.getValue();
    }

    @Override
    public DemoPresenter getEmergencyHolder() {
        return (DemoPresenter)this.emergencyHolder.getValue();
    }

    @Override
    public ButtonSource getLogoutButton() {
        return (ButtonSource)this.logoutButton.getValue();
    }

    @Override
    public PhotoUploadSource getPhotoUploader() {
        return (PhotoUploadSource)this.photoUploader.getValue();
    }

    /**
     * Phone number value from the phone contact row, not from a separate input field.
     */
    @Override
    public ValueSource getPhoneValue() {
        return this.getPhoneLayout().value;
    }

    @Override
    public ChatInputSource getReferralCodeField() {
        return (ChatInputSource)this.referralCodeField.getValue();
    }

    @Override
    public ChatTitleSource getTitle() {
        return (ChatTitleSource)this.title.getValue();
    }

    @Override
    public ChatInputSource name() {
        return (ChatInputSource)this.nameField.getValue();
    }

    /**
     * Both ContactRow getters create their row on first use. The phone and emergency getters below
     * read fields from these rows.
     */
    public final ContactRow getPhoneLayout() {
        return (ContactRow)this.phoneLayout.getValue();
    }

    public final ContactRow getEmergencyLayout() {
        return (ContactRow)this.emergencyLayout.getValue();
    }

    /**
     * The base class sees the result first. Every result is then passed to the photo helper, which
     * is left to match the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        this.photoHelper.handleActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setContentLayout(this, R.layout.user_info);
    }

    /**
     * Emergency contact pieces come from one row: value is the phone, title the name, subtitle the
     * address.
     */
    @Override
    public ValueSource getEmergencyPhone() {
        return this.getEmergencyLayout().value;
    }

    @Override
    public ButtonSource getEmergencyName() {
        return this.getEmergencyLayout().title;
    }

    @Override
    public ChatInputSource getEmergencyAddress() {
        return this.getEmergencyLayout().subtitle;
    }

    @Override
    public ButtonSource getPhoneTitle() {
        return this.getPhoneLayout().title;
    }

    @Override
    public ChatInputSource getPhoneSubtitle() {
        return this.getPhoneLayout().subtitle;
    }

    /**
     * Loading state has no visible effect on this screen.
     */
    @Override
    public void setLoading(boolean loading) {
    }

    /**
     * Photo picking and result delivery are both handled by photoHelper.
     */
    @Override
    public void setPhotoListener(PhotoPicker.Listener listener) {
        this.photoHelper.setListener(listener);
    }

    /**
     * Stored straight on the helper; a later call replaces the earlier consumer.
     */
    @Override
    public void setResultConsumer(Consumer<ResultSource<?>> consumer) {
        this.photoHelper.resultConsumer = consumer;
    }
}
