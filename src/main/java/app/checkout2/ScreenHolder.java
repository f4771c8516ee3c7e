/*
 * Holds references to the screen's presenters as public mutable fields, which start as null
 * because nothing in this class assigns them, so outside code must set each one before use. The
 * constructor only hands the listener registry to BaseSessionHost.
 */
package app.checkout2;

import app.ui6.BindablePresenter;
import app.ui6.ListPresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.TabsPresenter;
import app.ui6.TextFieldPresenter;
import app.ui6.TextPresenter;
import session.BaseSessionHost;

public final class ScreenHolder extends BaseSessionHost {

    public ListPresenter listener;
    public BindablePresenter headerView;
    public TextPresenter progressHolder;
    public SimplePresenter iconHolder;
    public SimpleTextPresenter titleText;
    public SimpleTextPresenter subtitleText;
    public BindablePresenter bodyView;
    public SimplePresenter closeIcon;

    public TabsPresenter dialogState;
    public TextFieldPresenter buttonState;

    public SimpleTextPresenter secondaryButton;
    public SimpleTextPresenter hintText;

    /**
     * The registry is passed straight to the superclass; this class keeps no reference of its own
     * to it.
     */
    public ScreenHolder(final ListenerRegistry listenerRegistry) {
        super(listenerRegistry);
    }

    public SimpleTextPresenter primaryButton;
    public SimpleTextPresenter footerText;
}
