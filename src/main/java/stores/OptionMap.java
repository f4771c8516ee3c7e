package stores;

import java.util.HashMap;

import app.streams.Stream2;

/**
 * Payment options by merchant; subject emits all options after each change.
 */
public final class OptionMap {
    public final HashMap map = new HashMap();
    public final Stream2 subject = new Stream2();
}
