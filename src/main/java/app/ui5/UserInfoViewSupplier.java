/*
 * Lazily supplies the view wrappers of the user info activity, one per index, as Kotlin
 * no-argument functions. Each call builds a new wrapper bound to the activity and a fixed view id,
 * and returns it. The wrapper type fits the view: text views, editable fields, input holders,
 * clickable text widgets or the avatar image. Callers pick the view only through the index, so
 * index and expected type must match.
 */
package app.ui5;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;

import app.ui.binding.ActivityImageWidget;
import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import app.ui.binding.ViewBinder;
import app.ui.input.LayoutBinder;

import kotlin.jvm.functions.Function0;

public final class UserInfoViewSupplier implements Function0 {
    public final int index;
    public final UserInfoActivity activity;

    /**
     * The activity is only stored here; view lookup happens when invoke builds a wrapper.
     */
    public UserInfoViewSupplier(UserInfoActivity userInfoActivity, int i) {
        this.index = i;
        this.activity = userInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke returns a new object, so repeated calls with one index give distinct
        // wrappers for the same view id.
        switch (this.index) {
            case 0:
                int tag0 = UserInfoActivity.classTag;
                // Index 0 and index 9 give read-only text binders, for the title and the image
                // description.
                return new TextViewBinder(this.activity, R.id.user_info_title);
            case 1:
                int tag1 = UserInfoActivity.classTag;
                // Index 1 and index 11 both target the emergency holder id but wrap it
                // differently: here as an input holder, at 11 as a text widget.
                return new app.ui.input.InputHolder(this.activity, R.id.user_info_emergency_holder);
            case 2:
                int tag2 = UserInfoActivity.classTag;
                // Indexes 2, 3 and the default give editable field binders for email, the custom
                // field and the name.
                return new TextFieldBinder(this.activity, R.id.user_info_email);
            case 3:
                int tag3 = UserInfoActivity.classTag;
                return new TextFieldBinder(this.activity, R.id.user_info_custom_field);
            case 4:
                int tag4 = UserInfoActivity.classTag;
                // Indexes 4 to 6 and 8 give text widgets for delete profile, help, logout and add
                // photo.
                return new TextWidget(this.activity, R.id.user_info_delete_profile);
            case 5:
                int tag5 = UserInfoActivity.classTag;
                return new TextWidget(this.activity, R.id.user_info_help);
            case 6:
                int tag6 = UserInfoActivity.classTag;
                return new TextWidget(this.activity, R.id.user_info_logout);
            case 7:
                int tag7 = UserInfoActivity.classTag;
                // Only index 7 uses an image widget, for the avatar.
                return new ActivityImageWidget(this.activity, R.id.user_info_avatar);
            case 8:
                int tag8 = UserInfoActivity.classTag;
                return new TextWidget(this.activity, R.id.user_info_add_photo);
            case 9:
                int tag9 = UserInfoActivity.classTag;
                return new TextViewBinder(this.activity, R.id.user_info_image_description);
            case 10:
                int tag10 = UserInfoActivity.classTag;
                // Index 10 wraps the phone edit layout as an input holder, like the emergency
                // holder at index 1.
                return new app.ui.input.InputHolder(this.activity, R.id.edit_phone_layout);
            case 11:
                int tag11 = UserInfoActivity.classTag;
                return new TextWidget(this.activity, R.id.user_info_emergency_holder);
            // Every index not listed above, including any value above 11, returns the name field
            // binder.
            default:
                int tagDefault = UserInfoActivity.classTag;
                return new TextFieldBinder(this.activity, R.id.user_info_name);
        }
    }
}
