package app.card.entry;

import java.util.function.Supplier;

import app.analytics.ContactScope;
import app.callbacks.BaseHost;
import app.presenters.UserInfoPresenter;
import app.roles.Role;
import app.screens.CountryCodePresenter;
import app.tasks.ComponentHolder;
import app.transition.TransitionType;

/**
 * Makes the child screen of a phone entry, chosen by kind: 2 the country code picker for the
 * user's own phone (with the user role) or for the emergency contact's, starting from the given
 * country code and sliding in from the bottom.
 */
public final class EntryFactory implements Supplier<Object> {
    public final BaseHost host;
    public final String countryCode;
    public final ContactScope scope;
    public final UserInfoPresenter presenter;
    public final int kind;

    public EntryFactory(BaseHost host, String countryCode, ContactScope scope, UserInfoPresenter presenter, int kind) {
        this.host = host;
        this.countryCode = countryCode;
        this.scope = scope;
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Role role = scope == ContactScope.USER ? Role.USER : null;
        CountryCodePresenter picker = new CountryCodePresenter((ComponentHolder) host.holder, countryCode, role, presenter.describe());
        picker.layoutDirection = TransitionType.TO_BOTTOM;
        return picker;
    }
}
