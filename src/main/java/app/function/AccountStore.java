package app.function;

import java.util.HashMap;

/**
 * The in-memory cache of account messages, by id. The loaders and mappers of the session read and update
 * accounts directly.
 */
public final class AccountStore {
    public final HashMap accounts = new HashMap();
}
