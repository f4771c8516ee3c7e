/*
 * Holds the presenters for one screen's sheet, listeners and named panels, on top of a session
 * host built from a listener registry.
 */
package app.screen3;

import app.ui6.BindablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;

import session.BaseSessionHost;

public final class ScreenState extends BaseSessionHost {
    public BindablePresenter sheet;

    public SimplePresenter listener;

    public SimpleTextPresenter overlayPanel;

    public SimpleTextPresenter bottomPanel;

    public SimpleTextPresenter mapPanel;

    public SimpleTextPresenter headerPanel;

    public SimpleTextPresenter footerPanel;

    public SimpleTextPresenter topPanel;

    public SimpleTextPresenter bannerPanel;

    public SimplePresenter resultListener;

    public SimplePresenter callback;

    /**
     * Only the registry goes to the superclass. Every presenter field starts null until something
     * outside assigns it.
     */
    public ScreenState(ListenerRegistry listenerRegistry) {
        super(listenerRegistry);
    }
}
