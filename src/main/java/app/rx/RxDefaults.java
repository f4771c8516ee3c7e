package app.rx;

import app.defaults.EmptyAction;

/** Default callbacks of subscriptions; see RxSchedulers for the full set. */
public final class RxDefaults {

    public static final EmptyAction emptyAction = EmptyAction.INSTANCE;

    private RxDefaults() {
    }
}
