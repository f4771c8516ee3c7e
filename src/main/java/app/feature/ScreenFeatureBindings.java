package app.feature;

import app.presenter.IconButtonPresenter;
import app.presenter.InfoCardPresenter;
import app.presenter.PinPresenter;
import app.ui6.BindablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;

import session.BaseSessionHost;

/** The presenters of ScreenFeature's kind-0 screen, assigned by its createBindings. */
public final class ScreenFeatureBindings extends BaseSessionHost {
    public IconButtonPresenter toolbar;
    public InfoCardPresenter infoCard;
    public SimpleTextPresenter titleView;
    public SimpleTextPresenter footerView;
    public SimpleTextPresenter summaryView;
    public SimpleTextPresenter detailsView;
    public PinPresenter pinView;
    public BindablePresenter actionView;
    public SimplePresenter statusView;
    /** The card's text (the title line) and the header (the info card), as the app component sets them. */
    public SimpleTextPresenter cardView;
    public BindablePresenter header;

    public ScreenFeatureBindings(ListenerRegistry registry) {
        super(registry);
    }
}
