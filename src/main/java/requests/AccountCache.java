package requests;

import java.util.HashMap;
import java.util.Map;

/** The payment accounts loaded so far, by their entity id. */
public final class AccountCache {
    public final Map<Object, Object> accounts = new HashMap<>();
}
