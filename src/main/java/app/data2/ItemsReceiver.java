package app.data2;

import app.streams.Stream2;

/** Hands on the parts of each items message: its header and its items (never null). */
public final class ItemsReceiver {
    public final Stream2 headerChannel = new Stream2();
    public final Stream2 itemsChannel = new Stream2();
}
