package stores;

import java.util.HashMap;

import app.streams.Stream2;

/**
 * Items by id: pending holds staged items, map the published ones, and subject emits the published values after each change.
 */
public final class ItemSubject {
    public final HashMap map = new HashMap();
    public final HashMap pending = new HashMap();
    public final Stream2 subject = new Stream2();
}
