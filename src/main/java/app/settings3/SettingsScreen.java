/*
 * An ExtendedSession built from a ListenerRegistry, adding two mutable presenter fields that the
 * constructor leaves null.
 */
package app.settings3;

import session.ExtendedSession;

import app.ui6.ListPresenterWithSource;
import app.ui6.ListenerRegistry;
import app.ui6.SimpleTextPresenter;

public final class SettingsScreen extends ExtendedSession {
	public ListPresenterWithSource networkMonitor;
	public SimpleTextPresenter connectivityReceiver;

	public SettingsScreen(ListenerRegistry listenerRegistry) {
		super(listenerRegistry);
	}
}
