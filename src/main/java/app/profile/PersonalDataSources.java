package app.profile;

import java.util.concurrent.atomic.AtomicReference;

/**
 * What the personal-data consent screen reads from the screens' services (services.accounts and
 * services.consent): the signed-in account, whose profile's code decides whether the consent may be
 * given, and the consent's text. No message of this version's server carries either, so the
 * account's code and the text stay unset until something sets them.
 */
public final class PersonalDataSources {
    public final AtomicReference<Account> current = new AtomicReference<>(new Account());
    public final AtomicReference<String> text = new AtomicReference<>();

    public static final class Account {
        public final Profile profile = new Profile();

        public Profile getProfile() {
            return profile;
        }
    }

    public static final class Profile {
        public String code;
    }
}
