package app.models;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The passenger's payment accounts known on this device, by the id of their payment method; each
 * holds the token that signs the requests about it.
 */
public final class AccountMap {
    public final ConcurrentHashMap<Object, Object> accounts = new ConcurrentHashMap<>();
}
