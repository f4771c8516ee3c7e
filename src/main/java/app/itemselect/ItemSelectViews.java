package app.itemselect;

import app.ui6.ListenerRegistry;
import app.ui6.SectionListPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.StringListPresenter;
import app.ui6.StyledTextPresenter;
import app.ui6.ValuePresenter;
import session.BaseSessionHost;

/**
 * Views of the item choice screen (a list of sections of selectable items with their details),
 * filled by CheckoutFragment.createController; unset fields stay null.
 */
public final class ItemSelectViews extends BaseSessionHost {
    public SimplePresenter exitButton;
    public ValuePresenter iconView;
    public SimpleTextPresenter titleLabel;
    public SimpleTextPresenter subtitleLabel;
    public SimpleTextPresenter descriptionLabel;
    public StyledTextPresenter priceLabel;
    public ValuePresenter demandBadge;
    public SimpleTextPresenter infoLabel;
    public SimpleTextPresenter capacityLabel;
    public SimpleTextPresenter footerLabel;
    public StringListPresenter paymentMethods;
    public SectionListPresenter itemList;

    public ItemSelectViews(ListenerRegistry registry) {
        super(registry);
    }
}
