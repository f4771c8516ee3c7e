package app.profile;

/** Told when the personal-data consent screen has saved a valid consent. */
public interface SaveListener {
    void onSaved();
}
