/*
 * Gathers the ride screen's presenters into one session host built over a listener registry, so
 * the screen's parts are reached through a single object; the fields are public and mutable and
 * start out null.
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

/**
 * Holds every presenter of the ride screen as a public field; RideScreenPresenter.createBindings assigns them.
 */
public final class RideScreenBindings extends BaseSessionHost {
    public SimplePresenter closeButton;
    public BindablePresenter titleLabel;
    public SimplePresenter sosButton;
    public BindablePresenter subtitleLabel;
    public SimplePresenter callButton;
    public ListPresenter messageButton;
    /**
     * Search stage: the searching indicator, its title and the cancel-trip button.
     */
    public BindablePresenter searchingIndicator;
    public SimpleTextPresenter searchTitle;
    public SimplePresenter cancelTripButton;
    /**
     * Trip info: the stage view with its icon, title and description, and the map.
     */
    public BindablePresenter tripInfoBlock;
    public TextFieldPresenter stageView;
    public SelectPresenter stageIcon;
    public SimpleTextPresenter stageTitle;
    public SimpleTextPresenter stageDescription;
    public ListPresenterWithSource tripMap;
    public BindablePresenter detailsBlock;
    /**
     * Driver block: vehicle model, colour and plate, photo, rating, call and message buttons and
     * name; cancellationReason follows them.
     */
    public BindablePresenter driverBlock;
    public SimpleTextPresenter vehicleModel;
    public SimpleTextPresenter vehicleColor;
    public SimpleTextPresenter vehiclePlate;
    public SelectPresenter driverPhoto;
    public SimpleTextPresenter driverRating;
    public SimplePresenter driverCallButton;
    public ListPresenter driverMessageButton;
    public SimpleTextPresenter driverName;
    public SimpleTextPresenter cancellationReason;
    /**
     * Tips: the tips block with its texts, change button and options, then the card block and the
     * chosen-tip summary.
     */
    public BindablePresenter tipsBlock;
    public SimpleTextPresenter tipsTitle;
    public SimpleTextPresenter tipsHint;
    public SimplePresenter changeTipsButton;
    public HeaderField tipOptions;
    public BindablePresenter cardBlock;
    public SimplePresenter addCardButton;
    public BindablePresenter tipSummaryBlock;
    public SimpleTextPresenter selectedTip;
    public SimpleTextPresenter tipNote;
    /**
     * The trip operations, a HeaderField like tipOptions.
     */
    public HeaderField tripOperations;

    /**
     * Only hands the registry to BaseSessionHost; no presenter is made here.
     */
    public RideScreenBindings(ListenerRegistry registry) {
        super(registry);
    }
}
