/*
 * Runs one of three screens, chosen by screenKind: a bonus list, a place editing form, or a tariff
 * item picker. createController builds that kind's views object, and the other methods then read
 * it back through the inherited presenter field. createObservable wires that object's buttons,
 * inputs and lists to action constants through a Binder. onEvent takes command events and writes
 * their payloads back onto the same views. The data field holds state that differs by kind: the
 * sorted bonus list, an address formatting source read during place editing, or a ScreenCallback
 * stored for item selection.
 */
package app.checkout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.function.CaseFunction;

import app.ui.model.BonusInfo;
import app.ui.model.EstimateCommand;
import app.ui.model.ItemSelectCommand;
import app.ui.model.ItemSelectEvent;
import app.ui.model.OrderEvent;
import app.ui.model.PlaceEditCommand;
import app.ui.model.PlaceEditEvent;
import app.ui.model.PlaceState;
import app.ui.model.PriceEstimate;
import app.ui.model.ServiceWithPrice;
import app.ui.model.TariffGroup;
import app.tariffselection.TariffSelection;

import app.event.BonusAction;
import app.event.ItemAction;
import app.event.PlaceEditAction;

import app.screen.ScreenComponentGetter;
import app.screens.EventFactory;
import app.events.ScreenEventFactory;
import app.trip.model.BonusItemData;

import app.api.AccountType;
import app.api.Tariff;
import app.api.TariffClass;
import app.api.TariffGroupInfo;
import app.api.TariffType;

import app.message.Address;
import app.message.AddressType;
import app.message.Location2;
import app.message.GroupOptions;
import app.message.GroupStyle;
import app.message.ItemSource;

import app.callbacks.Binder;
import app.async.AndroidListScreen;
import app.async.SwipeListView;

import app.ui6.BaseBindablePresenter;
import app.ui6.SimplePresenter;
import app.ui6.HeaderField;
import app.ui6.SectionListPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.StringListPresenter;
import app.ui6.StyledTextPresenter;
import app.ui6.TextPresenter;
import app.ui6.ValuePresenter;

import app.util3.CollectionUtils;
import app.util3.GeoUtils;
import app.util3.Section;
import app.util3.Label;

import strings.LocalizedStrings;
import util.compare.Position;

import app.addressing.AddressServices;
import app.formatting.AddressFormatProvider;
import app.media.ImageSource;
import app.itemfields.ItemFieldGetter;
import app.itemselect.ItemEntry;
import app.itemselect.ItemRow;
import app.itemselect.ItemSectionHeader;
import app.itemselect.ItemSelectFieldGetter;
import app.itemselect.ItemSelectViews;
import app.placeedit.PlaceEditFieldGetter;
import app.placeedit.PlaceEditViews;
import app.placefields.PlaceFieldGetter;
import app.resources.StringResources;
import app.callbacks.ScreenCallback;
import java.lang.String;
import app.texts.TariffTexts;
import app.pairs.TextPair;
import app.views.InputView;
import app.style.TextStyle;
import app.ui6.TextPresenter;

import app.base.BaseFragment;
import app.pricing.Rounding;
import action.ActionPayload;
import app.core.OrderRecord;
import reactive.ActivityObservable;
import app.context.OrderContext;

/**
 * One fragment drives three screens picked by screenKind. createController, createObservable and
 * onEvent must branch the same way, because each casts this.presenter to the views type built for
 * that kind.
 */
public final class CheckoutFragment extends BaseFragment {

    // Screen state: the bonus list, the address formatting source or the item screen callback.
    public Object data;
    // Selects the driven screen: 0 bonus choice, 1 place editing, otherwise item selection.
    public final int screenKind;

    public CheckoutFragment(OrderRecord orderRecord, int screenKind) {
        super(orderRecord);
        // Assigned before ensureModel below, so the views built there match this kind.
        this.screenKind = screenKind;
        // The kind's views are built now: the screen's presenter labels them right after construction.
        ensureModel();
    }

    /**
     * Each branch makes a Binder with its own event factory, links each control to the action it
     * emits, and returns the built observable. Only controls bound here produce events.
     */
    @Override
    public final ActivityObservable createObservable() {
        // Binding reads the presenter fields, so createController must already have filled them for
        // this same kind, or the bind calls receive null.
        switch (screenKind) {
            case 0: {
                // The bonus screen binds its three buttons to fixed actions, and binds the list's
                // selector to BONUS_SELECTED together with a getter.
                Binder observable = new Binder(this, new EventFactory(22));
                observable.bind(((CheckoutViews) this.presenter).exitButton, BonusAction.EXIT);
                observable.bind(((CheckoutViews) this.presenter).skipButton, BonusAction.SKIP);
                observable.bind(((CheckoutViews) this.presenter).confirmBonusButton, BonusAction.CONFIRM_BONUS);
                observable.bindWith(((CheckoutViews) this.presenter).bonusList.selector, BonusAction.BONUS_SELECTED, new ScreenComponentGetter(18));
                return observable.build();
            }
            case 1: {
                Binder observable = new Binder(this, new ScreenEventFactory(8));
                PlaceEditViews views = (PlaceEditViews) this.presenter;
                observable.bind(views.exitButton, PlaceEditAction.EXIT);
                // The name field is bound with bindInput instead of bind, so edits to its text
                // emit CHANGE_NAME.
                observable.bindInput(views.nameInput, PlaceEditAction.CHANGE_NAME);
                observable.bindWith(views.placeTypeList.selector, PlaceEditAction.SELECT_PLACE_TYPE, new PlaceEditFieldGetter(2));
                observable.bind(views.saveButton, PlaceEditAction.SAVE);
                observable.bind(views.addressButton, PlaceEditAction.EDIT_ADDRESS);
                return observable.build();
            }
            default: {
                // Any kind other than 0 or 1 lands here, so an unexpected value still gets the
                // item selection bindings.
                Binder observable = new Binder(this, new ScreenEventFactory(21));
                ItemSelectViews views = (ItemSelectViews) this.presenter;
                observable.bind(views.exitButton, ItemAction.EXIT);
                observable.bindWith(views.itemList.selections, ItemAction.ITEM_SELECTED, new ItemSelectFieldGetter(6));
                return observable.build();
            }
        }
    }

    /**
     * Makes a new views object for the kind and attaches one presenter per control, each given a
     * getter for its component. This is the object that createObservable and onEvent later cast
     * presenter to.
     */
    @Override
    public final BaseBindablePresenter createController() {
        switch (screenKind) {
            case 0: {
                // Seven fields are set. The bindings and onEvent use exitButton, skipButton,
                // confirmBonusButton and bonusList, so these four must be set before either runs.
                CheckoutViews presenter = new CheckoutViews(this);
                presenter.exitButton = new SimplePresenter(presenter, new ScreenComponentGetter(11));
                presenter.skipButton = new SimplePresenter(presenter, new ScreenComponentGetter(12));
                presenter.footerLabel = new SimpleTextPresenter(presenter, new ScreenComponentGetter(13));
                presenter.headerLabel = new SimpleTextPresenter(presenter, new ScreenComponentGetter(14));
                presenter.titleLabel = new SimpleTextPresenter(presenter, new ScreenComponentGetter(15));
                presenter.confirmBonusButton = new TextPresenter(presenter, new ScreenComponentGetter(16));
                presenter.bonusList = new HeaderField(presenter, new ScreenComponentGetter(17));
                return presenter;
            }
            case 1: {
                PlaceEditViews presenter = new PlaceEditViews(this);
                presenter.titleLabel = new SimpleTextPresenter(presenter, new PlaceFieldGetter(26));
                presenter.addressButton = new SimplePresenter(presenter, new PlaceFieldGetter(27));
                // The name field is made by the views' own createInput. onEvent later casts its
                // view to InputView to hide the keyboard.
                presenter.nameInput = presenter.createInput(new PlaceFieldGetter(28));
                presenter.hintLabel = new SimpleTextPresenter(presenter, new PlaceFieldGetter(29));
                presenter.placeTypeList = new HeaderField(presenter, new PlaceEditFieldGetter(0));
                presenter.saveButton = new SimplePresenter(presenter, new PlaceEditFieldGetter(1));
                return presenter;
            }
            default: {
                // Eleven presenters are attached. Of these, only descriptionLabel, infoLabel and
                // footerLabel are never updated by an onEvent item case.
                ItemSelectViews presenter = new ItemSelectViews(this);
                presenter.iconView = new ValuePresenter(presenter, new ItemFieldGetter(25));
                presenter.titleLabel = new SimpleTextPresenter(presenter, new ItemFieldGetter(28));
                presenter.subtitleLabel = new SimpleTextPresenter(presenter, new ItemFieldGetter(29));
                presenter.descriptionLabel = new SimpleTextPresenter(presenter, new ItemSelectFieldGetter(0));
                presenter.priceLabel = new StyledTextPresenter(presenter, new ItemSelectFieldGetter(1));
                presenter.demandBadge = new ValuePresenter(presenter, new ItemSelectFieldGetter(2));
                presenter.infoLabel = new SimpleTextPresenter(presenter, new ItemSelectFieldGetter(3));
                presenter.capacityLabel = new SimpleTextPresenter(presenter, new ItemSelectFieldGetter(4));
                presenter.footerLabel = new SimpleTextPresenter(presenter, new ItemSelectFieldGetter(5));
                presenter.paymentMethods = new StringListPresenter(presenter, new ItemFieldGetter(26));
                presenter.itemList = new SectionListPresenter(presenter, new ItemFieldGetter(27));
                return presenter;
            }
        }
    }

    /**
     * Casts the event to the kind's event class and splits it into its command enum and its
     * payload. It then branches on the enum's ordinal, and each case casts the payload to the type
     * that ordinal carries. Ordinals with no case are ignored.
     */
    @Override
    public final void onEvent(ActionPayload event) {
        switch (screenKind) {
            case 0: {
                OrderEvent orderEvent = (OrderEvent) event;
                Enum kind = orderEvent.kind;
                Object payload = orderEvent.payload;
                // Ordinal 0 loads the bonus list, 1 changes which bonus is selected, and 2 shows a
                // price on the confirm button.
                switch (((EstimateCommand) kind).ordinal()) {
                    case 0:
                        BonusInfo bonusInfo = (BonusInfo) payload;
                        // Sorts a new ArrayList copied from bonusValues, so the BonusInfo keeps
                        // its own order. The sorted list goes into data, and later ordinal 1
                        // events change its elements in place.
                        ArrayList value = CollectionUtils.customSort(new ArrayList(bonusInfo.bonusValues), new CaseFunction(bonusInfo, 6));
                        this.data = value;
                        ((CheckoutViews) this.presenter).bonusList.setItems(value);
                        // Only the first element flagged selected is marked, at section 0, and
                        // then the method returns. For example, flags false, true, true select
                        // index 1 only. If no element is flagged, nothing is selected.
                        int i = 0;
                        while (i < ((List) this.data).size()) {
                            if (((BonusItemData) ((List) this.data).get(i)).selected) {
                                ((CheckoutViews) this.presenter).bonusList.selectPosition(new Position(0, i));
                                return;
                            } else {
                                i++;
                            }
                        }
                        return;
                    // Depends on an earlier ordinal 0 event having stored the bonus list in data.
                    case 1:
                        Object id = (Long) payload;
                        int i2 = 0;
                        while (i2 < ((List) this.data).size()) {
                            BonusItemData data = (BonusItemData) ((List) this.data).get(i2);
                            // Each item is marked selected when its amount equals the payload id
                            // and unmarked otherwise. Items with equal amounts are therefore all
                            // marked.
                            data.selected = data.value.amount.equals(id);
                            i2++;
                        }
                        // The list view may not exist yet. When it does, the adapter is told that
                        // its data changed and is refreshed, so the new flags are redrawn.
                        AndroidListScreen screen = (AndroidListScreen) ((CheckoutViews) this.presenter).bonusList.view;
                        if (screen != null) {
                            SwipeListView swipeListView = (SwipeListView) screen;
                            swipeListView.getAdapter().notifyDataSetChanged();
                            swipeListView.refreshAdapter();
                        }
                        return;
                    case 2:
                        ServiceWithPrice pair = (ServiceWithPrice) payload;
                        // The price is formatted using the service, the fragment's formatter and
                        // the context locale.
                        String formattedPrice = Rounding.format(pair.price, pair.service, getFormatter(), this.orderContext.getLocale());
                        ((CheckoutViews) this.presenter).confirmBonusButton.setText(formattedPrice);
                        return;
                    default:
                        return;
                }
            }
            case 1: {
                // Ordinal 0 fills the form from a PlaceState, 1 turns the save button on or off, 2
                // loads the place types, and 3 and 4 set the add or edit title.
                ActionPayload placeEvent = (PlaceEditEvent) event;
                Enum kind = placeEvent.kind;
                Object payload = placeEvent.payload;
                switch (((PlaceEditCommand) kind).ordinal()) {
                    case 0: {
                        PlaceState state = (PlaceState) payload;
                        PlaceEditViews views = (PlaceEditViews) this.presenter;
                        SimplePresenter addressButton = views.addressButton;
                        Address point = state.point;
                        // When the state has no point, address stays null and the address button
                        // is given null text.
                        String address = null;
                        if (point != null) {
                            // Here data is read as an AddressFormatProvider. Its formatter writes
                            // the point's address into the Label sink, also passing a location
                            // built from the same point by GeoUtils. The text is then taken from
                            // the sink.
                            AddressServices services = ((AddressFormatProvider) this.data).services;
                            Label sink = new Label();
                            Location2 location = GeoUtils.toLocationFrom2(point, 0.0F);
                            services.formatter.formatAddress(sink, AddressType.ADDRESS_POINT, point, null, location, false, true);
                            address = sink.text();
                        }
                        addressButton.setText(address);
                        views.nameInput.setValue(state.name);
                        return;
                    }
                    case 1: {
                        SimplePresenter saveButton = ((PlaceEditViews) this.presenter).saveButton;
                        Boolean enabled = (Boolean) payload;
                        // The Boolean payload is passed unchanged to enabledProperty.
                        saveButton.enabledProperty.update(enabled);
                        return;
                    }
                    case 2: {
                        List placeTypes = (List) payload;
                        ((PlaceEditViews) this.presenter).placeTypeList.setItems(placeTypes);
                        return;
                    }
                    // Cases 3 and 4 differ only in the title text. Both hide the keyboard when the
                    // name field's view exists, then set the add or edit title.
                    case 3: {
                        PlaceEditViews views = (PlaceEditViews) this.presenter;
                        InputView input = (InputView) views.nameInput.view;
                        if (input != null) {
                            input.hideKeyboard();
                        }
                        views.titleLabel.setItems(getFormatter().addPlaceTitle());
                        return;
                    }
                    case 4: {
                        PlaceEditViews views = (PlaceEditViews) this.presenter;
                        InputView input = (InputView) views.nameInput.view;
                        if (input != null) {
                            input.hideKeyboard();
                        }
                        views.titleLabel.setItems(getFormatter().editPlaceTitle());
                        return;
                    }
                    default:
                        return;
                }
            }
            default: {
                // Ordinal 0 is handled before the switch: it only stores a ScreenCallback built
                // from the ItemSource into data. All later ordinals update the views.
                ActionPayload itemEvent = (ItemSelectEvent) event;
                Enum kind = itemEvent.kind;
                Object payload = itemEvent.payload;
                int ordinal = ((ItemSelectCommand) kind).ordinal();
                if (ordinal == 0) {
                    ItemSource source = (ItemSource) payload;
                    this.data = new ScreenCallback(15, this, source, false);
                    return;
                }
                OrderContext context = this.orderContext;
                // Only case 3 reads highDemand. It starts true and is cleared when the estimate is
                // missing or not flagged.
                boolean highDemand = true;
                StringResources resources = this.resources;
                switch (ordinal) {
                    case 1: {
                        TariffSelection selection = (TariffSelection) payload;
                        Tariff tariff = selection.tariff;
                        int capacity = selection.capacity;
                        boolean useCustomName = selection.useCustomName;
                        LocalizedStrings strings = context.getStrings();
                        TariffClass tariffClass = tariff.tariffClass;
                        TariffType tariffType = tariff.type;
                        String customName = tariff.customName;
                        TextPair texts = TariffTexts.titles(tariffClass, tariffType, strings);
                        // A custom name replaces only the title, and only when it is both
                        // requested and present. The subtitle from TariffTexts is kept either way.
                        if (useCustomName && customName != null) {
                            texts = new TextPair(customName, (String) texts.second);
                        }
                        String subtitle = (String) texts.second;
                        ItemSelectViews views = (ItemSelectViews) this.presenter;
                        SimpleTextPresenter titleLabel = views.titleLabel;
                        SimpleTextPresenter subtitleLabel = views.subtitleLabel;
                        titleLabel.setText((String) texts.first);
                        subtitleLabel.setItems(subtitle);
                        subtitleLabel.setTitle(CollectionUtils.hasText(subtitle));
                        // The count is formatted with the context's number format, and the plural
                        // category comes from the same capacity. For example, capacity 4 gives the
                        // formatted 4 plus the category the plural rules give for 4.
                        views.capacityLabel.setText(getFormatter().formatCount(context.getNumberFormat().format(capacity), context.plurals().categoryOf(capacity)));
                        return;
                    }
                    case 2: {
                        StringListPresenter paymentMethods = ((ItemSelectViews) this.presenter).paymentMethods;
                        Collection methods = (Collection) payload;
                        ArrayList labels = new ArrayList();
                        // Labels are added in this fixed order, whatever order the collection has.
                        // For example, a payload with CASH and WALLET gives the wallet label, then
                        // the cash label. Account types not checked here add nothing, and an empty
                        // collection gives an empty list.
                        if (methods.contains(AccountType.WALLET)) {
                            labels.add(resources.get("PAYMENT_WALLET"));
                        }
                        if (methods.contains(AccountType.CREDIT_CARD)) {
                            labels.add(resources.get("CREDIT_CARD"));
                        }
                        if (methods.contains(AccountType.CASH)) {
                            labels.add(resources.get("PAYMENT_CASH"));
                        }
                        if (methods.contains(AccountType.TERMINAL)) {
                            labels.add(resources.get("PAYMENT_TERMINAL"));
                        }
                        if (methods.contains(AccountType.CORPORATE_ACCOUNT)) {
                            labels.add(resources.get("PAYMENT_CORPORATE"));
                        }
                        if (methods.contains(AccountType.APPLE_PAY)) {
                            labels.add(resources.get("APPLE_PAY"));
                        }
                        paymentMethods.setItems(labels);
                        return;
                    }
                    case 3: {
                        PriceEstimate estimate = (PriceEstimate) payload;
                        // With a null estimate, price stays null and highDemand turns false, so
                        // the price visibility follows hasText of null and the badge is hidden.
                        if (estimate == null || !estimate.highDemand) {
                            highDemand = false;
                        }
                        String noBadge = null;
                        String price;
                        if (estimate != null) {
                            price = Rounding.format(estimate.price, estimate.currency, getFormatter(), context.getLocale());
                        } else {
                            price = null;
                        }
                        ItemSelectViews views = (ItemSelectViews) this.presenter;
                        StyledTextPresenter priceLabel = views.priceLabel;
                        ValuePresenter demandBadge = views.demandBadge;
                        priceLabel.setVisible(CollectionUtils.hasText(price));
                        priceLabel.setText(price);
                        // The style is reset to NORMAL on every estimate.
                        priceLabel.setStyle(TextStyle.NORMAL);
                        demandBadge.setVisible(highDemand);
                        // The badge shows the HIGH_DEMAND string only while visible. Otherwise its
                        // value is cleared to null.
                        demandBadge.setValue(highDemand ? resources.get("HIGH_DEMAND") : noBadge);
                        return;
                    }
                    case 4: {
                        List groups = (List) payload;
                        ArrayList sections = new ArrayList();
                        // Each TariffGroup becomes one section. Its header takes the group's name
                        // and style, and it gets one row per item, with every row sharing the
                        // group's options. For example, groups with 3 and 0 items give two
                        // sections holding 3 and 0 rows.
                        for (TariffGroup group : (List<TariffGroup>) groups) {
                            TariffGroupInfo info = group.info;
                            GroupOptions options = info.options;
                            GroupStyle style = info.style;
                            String name = info.name;
                            ItemSectionHeader header = new ItemSectionHeader(name, style);
                            ArrayList rows = new ArrayList();
                            for (ItemEntry entry : (List<ItemEntry>) group.items) {
                                rows.add(new ItemRow(entry, options));
                            }
                            sections.add(new Section(header, rows));
                        }
                        ((ItemSelectViews) this.presenter).itemList.setSections(sections);
                        return;
                    }
                    // The payload is cast to ImageSource and set as the icon's value.
                    case 5:
                        ((ItemSelectViews) this.presenter).iconView.setValue((ImageSource) payload);
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
