/*
 * An ExtendedSession built on a listener registry that carries three presenter fields, which the
 * constructor leaves null.
 */
package app.session;

import app.ui6.BindablePresenter;
import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.SimpleTextPresenter;

import session.ExtendedSession;

public final class ServiceBundle extends ExtendedSession {
	public SimpleTextPresenter serviceA;
	public HeaderField serviceB;
	public BindablePresenter serviceC;

	public ServiceBundle(ListenerRegistry registry) {
		super(registry);
	}
}
