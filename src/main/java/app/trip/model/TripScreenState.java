/*
 * Holds the presenters for a trip screen's text labels, buttons, lists, selects, bindable views
 * and comment field, on top of a BaseSessionHost session. Every field is public, mutable and left
 * null by the constructor, so each must be assigned before it is used.
 */
package app.trip.model;

import session.BaseSessionHost;

import app.ui6.BindablePresenter;
import app.ui6.HeaderField;
import app.ui6.ListPresenter;
import app.ui6.ListPresenterWithSource;
import app.ui6.ListenerRegistry;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.TextFieldPresenter;

public final class TripScreenState extends BaseSessionHost {

    public SimpleTextPresenter headerLabel;
    public SimplePresenter primaryButton;
    public ListPresenter priceList;
    public SimpleTextPresenter listLabel;
    public SimpleTextPresenter bannerLabel;
    public BindablePresenter headerView;
    public SimpleTextPresenter priceLabel;
    public SimpleTextPresenter totalsLabel;
    public SimplePresenter actionButton;
    /**
     * cancelReasons and ratingReasons are the only list presenters with a source; priceList and
     * tipList are plain ListPresenters.
     */
    public ListPresenterWithSource cancelReasons;
    public BindablePresenter listView;
    public SimplePresenter routeButton;
    public BindablePresenter bannerView;
    public SimpleTextPresenter progressLabel;
    public SimpleTextPresenter routeLabel;
    public ListPresenterWithSource ratingReasons;
    public BindablePresenter summaryView;
    public SimplePresenter cancelButton;
    public BindablePresenter totalsView;
    public SimplePresenter ratingButton;
    public ListPresenter tipList;
    public BindablePresenter progressView;
    public SimpleTextPresenter statusLabel;
    public SimplePresenter tipButton;
    public BindablePresenter mapView;
    /**
     * header is the only HeaderField, and paymentSelect and tipSelect are the only select
     * presenters.
     */
    public HeaderField header;
    public SelectPresenter paymentSelect;
    public SimpleTextPresenter tipLabel;
    public SimpleTextPresenter reviewLabel;
    /**
     * commentField is the screen's only editable text field.
     */
    public TextFieldPresenter commentField;
    public BindablePresenter priceView;
    public BindablePresenter footerView;
    public SimplePresenter reviewButton;
    public SimpleTextPresenter footerLabel;
    public SimpleTextPresenter cancelLabel;
    public SimpleTextPresenter ratingLabel;
    public SelectPresenter tipSelect;

    /**
     * The registry goes unchanged to BaseSessionHost, and no presenter is created here.
     */
    public TripScreenState(ListenerRegistry registry) {
        super(registry);
    }
}
