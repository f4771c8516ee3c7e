package profile;

/** Uploads profile data through its API; the uploads it starts are kept in disposables. */
public final class ProfileUploader {
    public final ProfileApi api;
    public final a60.d_2 disposables = new a60.d_2(1);

    public ProfileUploader(ProfileApi api) {
        this.api = api;
    }
}
