/*
 * The checkout screen's session holds footer and primary-action texts, a card list, a
 * secondary-action selector and a sheet prompt. The constructor leaves every one null, so each
 * must be assigned before use.
 */
package app.checkout.model;

import app.ui6.BindablePresenter;
import app.ui6.SelectPresenter;
import app.ui6.HeaderField;
import app.ui6.SimpleTextPresenter;
import app.ui6.ListenerRegistry;

import session.ExtendedSession;

public final class CheckoutPresenter extends ExtendedSession {
  public SimpleTextPresenter footer;
  public BindablePresenter cardList;
  public SelectPresenter secondaryAction;
  public SimpleTextPresenter primaryAction;
  public HeaderField sheetPrompt;

  public CheckoutPresenter(ListenerRegistry a) {
    super(a);
  }
}
