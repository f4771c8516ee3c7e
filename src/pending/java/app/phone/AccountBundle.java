package app.phone;

import app.api.Settings;
import app.data.TypedValue2;

/**
 * Account and settings are held together as given, with no checks.
 */
public final class AccountBundle {
    public final TypedValue2 account;
    public final Settings settings;

    public AccountBundle(TypedValue2 account, Settings settings) {
        this.account = account;
        this.settings = settings;
    }
}
