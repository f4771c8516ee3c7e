package app.holder4;

/** The local store that a Repository pairs with its throttle state; nothing in this version reads from it. */
public class Store {
}
