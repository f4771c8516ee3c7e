/*
 * ExtendedSession built from a ListenerRegistry that adds two mutable SimpleTextPresenter slots,
 * primary and secondary, both null until callers assign them.
 */
package app.receiver;

import app.ui6.SimpleTextPresenter;
import app.ui6.ListenerRegistry;

import session.ExtendedSession;

public final class DualReceiver extends ExtendedSession {

    public SimpleTextPresenter primaryReceiver;
    public SimpleTextPresenter secondaryReceiver;

    public DualReceiver(ListenerRegistry onStartCallback) {
        super(onStartCallback);
    }
}
