package app.profile;

import com.lanviren.taxi.android.presentation.view.UserInfoActivity;

import java.util.function.Function;

import app.collections.LazyValue;

/**
 * A small mapping step of the profile screens, chosen by kind. Kinds 0 to 4 get one view of the
 * user info screen (0 delete-profile button, 1 help button, 2 logout button, 3 the screen itself as
 * the image source, 4 the title label); 5 hands an image-picker result on as the SET_IMAGE payload;
 * 22 turns a profile update into the main buttons' enabled flag.
 */
public final class ProfileMapper implements Function<Object, Object> {
    public final int kind;

    public ProfileMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0:
                return ((LazyValue) ((UserInfoActivity) obj).nameText).getValue();
            case 1:
                return ((LazyValue) ((UserInfoActivity) obj).phoneText).getValue();
            case 2:
                return ((LazyValue) ((UserInfoActivity) obj).emailText).getValue();
            case 3:
                return obj;
            case 4:
                return ((LazyValue) ((UserInfoActivity) obj).titleBinder).getValue();
            case 22:
                // A profile arrived: the buttons may be used.
                return Boolean.valueOf(obj != null);
            default:
                return obj;
        }
    }
}
