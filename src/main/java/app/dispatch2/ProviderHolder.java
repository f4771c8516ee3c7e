package app.dispatch2;

import java.util.ArrayDeque;

import app.api.AccountType;

// Holder that the dependency graph fills and its providers read: the module value, the payment
// method types in their fixed order, and the parts built alongside. Also queues items handed over
// (images) until they are taken.
public final class ProviderHolder {
    public Object value;
    public Object holder;
    public Object provider;
    public Object entries;
    public Object launcher;
    public Object hitSettings;
    public AccountType[] accountTypes;

    private final ArrayDeque<Object> queue = new ArrayDeque<>();

    public ProviderHolder() {
    }

    public synchronized void add(Object item) {
        queue.addLast(item);
    }
}
