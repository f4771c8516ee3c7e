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
    public app.dns2.ListPresenter cardView;
    public app.ui6.HeaderField header;

    public ScreenFeatureBindings(ListenerRegistry registry) {
        super(registry);
    }
}
