/*
 * ExtendedSession built from a ListenerRegistry that holds one mutable ToggleablePresenter, null
 * until assigned.
 */
package app.service;

import app.ui6.ToggleablePresenter;
import app.ui6.ListenerRegistry;

import session.ExtendedSession;

public final class SingleReceiver extends ExtendedSession {

    public ToggleablePresenter receiver;

    public SingleReceiver(ListenerRegistry onStartCallback) {
        super(onStartCallback);
    }
}
