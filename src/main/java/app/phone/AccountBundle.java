/*
 * Pairs a TypedValue2 account with a ConflictingProfile settings object, each held in a final
 * public field set once by the constructor.
 */
package app.phone;

import app.api.ConflictingProfile;
import app.data.TypedValue2;

public final class AccountBundle {
    public final TypedValue2 account;
    public final ConflictingProfile settings;

    public AccountBundle(TypedValue2 account, ConflictingProfile settings) {
        this.account = account;
        this.settings = settings;
    }
}
