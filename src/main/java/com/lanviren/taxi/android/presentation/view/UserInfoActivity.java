package com.lanviren.taxi.android.presentation.view;

import android.content.Intent;
import android.os.Bundle;

import com.itsmyride.passenger.R;

import app.controller.ImageSource;
import app.screens.PickResult;
import app.ui.taxi.TaxiView;
import app.ui5.LazyBindingsBase;
import app.ui5.UserInfoViewSupplier;
import app.util3.LazyValue;
import photo.PhotoHelper;
import util.ActivityUtils;

/**
 * User profile screen. Every widget binder is created lazily on first access. Only the photo
 * helper is created with the activity.
 */
public final class UserInfoActivity
extends LazyBindingsBase
implements TaxiView {
    public static final int classTag = 0;

    // The comments name the view of user_info that each binder wraps (UserInfoViewSupplier index).
    /** user_info_title (0). */
    public final LazyValue titleBinder = new LazyValue(new UserInfoViewSupplier(this, 0));
    /**
     * Emergency contact row over user_info_emergency_holder (1): its parts are the region button,
     * the region flag and the phone input.
     */
    public final LazyValue secondInputGroup = new LazyValue(new UserInfoViewSupplier(this, 1));
    /** user_info_email (2). */
    public final LazyValue secondTextField = new LazyValue(new UserInfoViewSupplier(this, 2));
    /** user_info_custom_field (3), the referral code input. */
    public final LazyValue thirdTextField = new LazyValue(new UserInfoViewSupplier(this, 3));
    /** user_info_delete_profile button (4). */
    public final LazyValue nameText = new LazyValue(new UserInfoViewSupplier(this, 4));
    /** user_info_help button (5). */
    public final LazyValue phoneText = new LazyValue(new UserInfoViewSupplier(this, 5));
    /** user_info_logout button (6). */
    public final LazyValue emailText = new LazyValue(new UserInfoViewSupplier(this, 6));
    /** user_info_avatar (7). */
    public final LazyValue imageWidget = new LazyValue(new UserInfoViewSupplier(this, 7));
    /** user_info_add_photo button (8). */
    public final LazyValue textWidget = new LazyValue(new UserInfoViewSupplier(this, 8));
    /** user_info_image_description (9). */
    public final LazyValue textViewBinder = new LazyValue(new UserInfoViewSupplier(this, 9));
    /**
     * Phone row over edit_phone_layout (10): region button, region flag and phone input.
     */
    public final LazyValue firstInputGroup = new LazyValue(new UserInfoViewSupplier(this, 10));
    /**
     * Visibility of user_info_emergency_holder (11). It wraps the same view id as
     * secondInputGroup, so showing or hiding it also affects those contact fields.
     */
    public final LazyValue viewWidget = new LazyValue(new UserInfoViewSupplier(this, 11));
    /** user_info_name (12). */
    public final LazyValue firstTextField = new LazyValue(new UserInfoViewSupplier(this, 12));
    /** user_info_save button. */
    public final LazyValue saveButton = new LazyValue((kotlin.jvm.functions.Function0) () -> new app.ui.binding.TextWidget(this, R.id.user_info_save));

    public final PhotoHelper photoHelper;

    public UserInfoActivity() {
        // Built in the constructor rather than lazily, so that onActivityResult and the image
        // source callbacks always have a helper to reach.
        PhotoHelper photoHelper = new PhotoHelper(this, 0, false, 6);
        this.photoHelper = photoHelper;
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
     * Photo picking from the chosen source is handled by photoHelper.
     */
    @Override
    public void onSourceSelected(ImageSource source) {
        this.photoHelper.pick(source);
    }

    /**
     * Stored straight on the helper; a later call replaces the earlier consumer.
     */
    @Override
    public void onResult(PickResult result) {
        this.photoHelper.resultConsumer = result;
    }
}
