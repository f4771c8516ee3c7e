/*
 * The session for the trip-selection screen. Its toggle and summary presenters start null and are
 * assigned after construction, in SelectionScreenModel.createModel.
 */
package app.checkout.list;

import app.ui6.BindablePresenter;
import app.ui6.SummaryPresenter;
import app.ui6.ListenerRegistry;

import session.ExtendedSession;

public final class SelectionPresenter extends ExtendedSession {
  public BindablePresenter toggle;
  public SummaryPresenter summary;

  public SelectionPresenter(ListenerRegistry registry) {
    super(registry);
  }
}
