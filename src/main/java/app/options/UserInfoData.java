package app.options;

import lifecycle.Clearable;

/**
 * The user's profile as the profile screen shows it: name, e-mail and avatar image (a URL key or
 * uploaded bytes), as UserInfoPresenter sends it with SHOW_USER_INFO.
 */
public final class UserInfoData {
    public final String name;
    public final String email;
    public final Clearable avatar;

    public UserInfoData(String name, String email, Clearable avatar) {
        this.name = name;
        this.email = email;
        this.avatar = avatar;
    }
}
