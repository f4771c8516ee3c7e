/*
 * One fragment class serves three screens, chosen by variant: 0 is trip selection with a
 * SelectionPresenter, 1 is the card wallet with a CardPresenter, and any other value is a referral
 * list with a ReceiptPresenter. createModel builds the presenter for the variant. buildEvents
 * turns that presenter's click streams into action events through a Binder. handleAction applies
 * incoming events back onto the presenter. The presenter and pendingUrl fields change meaning per
 * variant, so every read casts them to the type that variant stores. The model must exist before
 * buildEvents or handleAction runs, because both cast this.model straight away.
 */
package app.checkout.list;

import app.action.ScreenFactory;
import app.action.ValueSupplier;

import app.ui.model.ItemsSelection;
import app.ui.model.TariffEvent;
import app.ui.model.ReferralCommand;
import app.event.ReferralEvent;
import app.ui.model.TripCommand;
import app.ui.model.TripEvent;
import app.ui.model.GatewaySelection;
import app.ui.model.TariffCommand;

import app.event.TripSelectAction;
import app.event.WalletAction;
import app.event.BackAction;

import operators.Transform;
import operators.Transform;

import app.api.RouteOption;
import app.api.Provider;

import app.data2.EmptyDataSource;

import app.message.Address2;
import app.message.Money;

import app.callbacks.Binder;

import reactive.ActivityObservable;

import app.ui6.BindablePresenter;
import app.ui6.SummaryPresenter;
import app.ui6.HeaderField;
import app.ui6.ListPresenterWithSource;
import app.ui6.SimpleTextPresenter;
import app.ui6.BaseBindablePresenter;

import app.ui.cards.CardPresenter;
import app.ui.cards.CardBinder;
import app.ui.cards.CardItem;
import app.ui.cards.AddCardItem;

import app.holder5.ItemBinder;

import app.ui4.MultiStepHandler;
import app.ride2.FieldExtractor;
import app.ui.payment.PaymentScreenStateExtractor;
import app.function.CaseFunction;
import app.order.tracking.ResultMapper;
import app.fare2.ViewFieldFunction;
import app.threeds2.BinaryFactoryFunction;
import app.streams.Stream2;

import app.payment2.MerchantGateways;
import app.payment2.PaymentOption;
import app.payment2.PaymentRequest;

import app.checkout2.EventFactory;
import app.dns2.DialogPresenter;
import app.transition.TransitionType;
import app.transition.DialogAction;
import app.util3.CollectionUtils;
import app.util3.Section;
import chat.ChatMapper;
import app.receipt.ReceiptPresenter;
import app.receipt.ReceiptItem;
import app.action.ActionItem;
import app.dialogs.SelectionDialog;
import app.dialogs.MessageDialog;
import app.dialogs.DialogModel;
import app.sheet.SheetBuilder;
import app.icon.IconMapper;
import app.route.RouteInfo;
import app.payment.Resolver;
import app.counter.Counter;
import app.core.OrderRecord;
import app.action.ActionEvent;
import app.context.OrderContext;
import app.text.Texts;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

public final class SelectionScreenModel extends BaseFragment {
  /**
   * In variant 1 this holds a Counter with the index map, the pending address and a callback. In
   * the referral variant it holds the language-tagged link String built in handleAction;
   * bindReferral reads it with an instanceof String check.
   */
  public Object presenter;
  /**
   * Final, and read by every switch in the class. 0 and 1 pick their own screens, and any other
   * value falls to the referral screen.
   */
  public final int variant;
  /**
   * In variants 0 and 1 buildEvents replaces this with a new Stream2 and merges it into the
   * events. The referral variant's handleAction stores a String here instead.
   */
  public Object pendingUrl;

  @Override
  public final ActivityObservable buildEvents() {
    // Every case needs the model from createModel for the same variant; with any other presenter
    // type the cast throws ClassCastException.
    switch (variant) {
      case 0:
        {
          // A new stream is created on each build and merged at the end, so anything later emitted
          // on the field's current stream joins this screen's events.
          this.pendingUrl = new Stream2();
          Binder binder = new Binder(this, new ResultMapper(6));
          SelectionPresenter selection = (SelectionPresenter) this.model;
          // Clicks on the back/navigation control become EXIT.
          binder.bindClicks(selection.navigator, TripSelectAction.EXIT);
          Stream2 selectData = selection.summary.itemClicks;
          ViewFieldFunction selectTrip = new ViewFieldFunction(6);
          // A summary item click is passed through selectTrip before it becomes SELECT_TRIP.
          binder.bindMapped(selectData, TripSelectAction.SELECT_TRIP, selectTrip);
          Stream2 showMoreData = selection.summary.showMoreClicks;
          ChatMapper chatMapper = new ChatMapper(1);
          // Show-more clicks map through chatMapper to SHOW_MORE.
          binder.bindMapped(showMoreData, TripSelectAction.SHOW_MORE, chatMapper);
          binder.merge((Stream2) this.pendingUrl);
          return binder.build();
        }
      case 1:
        {
          this.pendingUrl = new Stream2();
          Binder binder = new Binder(this, new ResultMapper(18));
          CardPresenter cardPresenter = (CardPresenter) this.model;
          binder.bindClicks(cardPresenter.navigator, WalletAction.EXIT);
          // Clicks on the position tracker become ABOUT.
          binder.bindClicks(cardPresenter.positionTracker, WalletAction.ABOUT);
          Stream2 footerData = cardPresenter.footer.itemClicks;
          MultiStepHandler handler = new MultiStepHandler(5);
          // getClass() is called only so that a null stream throws NullPointerException here,
          // before it is wrapped. The same holds at the other getClass() calls below.
          footerData.getClass();
          // Footer item clicks pass through the handler's Transform before being mapped to
          // SELECT_ACTION.
          ActivityObservable footerEvents =
              com.bumptech.glide.d_2.p(new Transform(footerData, handler, 3));
          FieldExtractor fieldExtractor = new FieldExtractor(9);
          binder.bindMapped(footerEvents, WalletAction.SELECT_ACTION, fieldExtractor);
          HeaderField cardsField = cardPresenter.cards;
          Stream2 cardsData = cardsField.positionClicks;
          ItemBinder itemBinder = new ItemBinder(cardsField, 4);
          cardsData.getClass();
          // Card position clicks go through two Transforms in a row, first with an ItemBinder tied
          // to the cards field and then with handler2, before becoming SELECT_WALLET.
          ActivityObservable cardsWithPairing =
              com.bumptech.glide.d_2.p(new Transform(cardsData, itemBinder, 3));
          MultiStepHandler handler2 = new MultiStepHandler(6);
          cardsWithPairing.getClass();
          ActivityObservable merged =
              com.bumptech.glide.d_2.p(new Transform(cardsWithPairing, handler2, 3));
          FieldExtractor fieldExtractor2 = new FieldExtractor(10);
          binder.bindMapped(merged, WalletAction.SELECT_WALLET, fieldExtractor2);
          Stream2 cardsData2 = cardPresenter.cards.itemClicks;
          MultiStepHandler handler3 = new MultiStepHandler(4);
          cardsData2.getClass();
          // Item clicks on the cards field, as opposed to their position clicks, become
          // CREATE_WALLET.
          ActivityObservable mapped =
              com.bumptech.glide.d_2.p(new Transform(cardsData2, handler3, 5));
          FieldExtractor fieldExtractor3 = new FieldExtractor(8);
          binder.bindMapped(mapped, WalletAction.CREATE_WALLET, fieldExtractor3);
          // Results from dialogs and sheets started in handleAction, cases 3, 4 and 6, join the
          // event stream. The pending stream is merged after them.
          binder.merge(cardPresenter.dialog.resultSubject);
          binder.merge((Stream2) this.pendingUrl);
          return binder.build();
        }
      default:
        {
          // The referral screen emits only the back action.
          Binder binder = new Binder(this, new BinaryFactoryFunction(16));
          binder.bindClicks(((ReceiptPresenter) this.model).navigator, BackAction.EXIT);
          return binder.build();
        }
    }
  }

  @Override
  public final BaseBindablePresenter createModel() {
    // Each case creates the session and then gives each sub-presenter its own extractor. No clicks
    // are bound here; buildEvents does that later from these same fields.
    switch (variant) {
      case 0:
        {
          SelectionPresenter presenter = new SelectionPresenter(this);
          PaymentScreenStateExtractor extractor = new PaymentScreenStateExtractor(16);
          presenter.summary = new SummaryPresenter(presenter, extractor);
          PaymentScreenStateExtractor extractor2 = new PaymentScreenStateExtractor(17);
          presenter.toggle = new BindablePresenter(presenter, extractor2);
          return presenter;
        }
      case 1:
        {
          CardPresenter presenter = new CardPresenter(this);
          FieldExtractor extractor = new FieldExtractor(5);
          presenter.title = new SimpleTextPresenter(presenter, extractor);
          FieldExtractor extractor2 = new FieldExtractor(6);
          presenter.cards = new HeaderField(presenter, extractor2);
          FieldExtractor extractor3 = new FieldExtractor(7);
          presenter.footer = new HeaderField(presenter, extractor3);
          return presenter;
        }
      default:
        {
          ReceiptPresenter presenter = new ReceiptPresenter(this);
          app.pricing2.FieldExtractor extractor = new app.pricing2.FieldExtractor(1);
          presenter.title = new SimpleTextPresenter(presenter, extractor);
          app.pricing2.FieldExtractor extractor2 = new app.pricing2.FieldExtractor(2);
          presenter.list = new ListPresenterWithSource(presenter, extractor2);
          // Every row of the referral list is bound through bindReferral, which is how offers and
          // the trailing ReceiptItem get drawn.
          presenter.list.setSource(this::bindReferral);
          return presenter;
        }
    }
  }

  // The model is built later (ensureModel), after variant is set.
  public SelectionScreenModel(OrderRecord record, int variant) {
    super(record);
    this.variant = variant;
  }

  /**
   * This constructor always makes the wallet screen. It sets up the model straight away, while the
   * two-argument constructor leaves that for later.
   */
  public SelectionScreenModel(OrderRecord record) {
    super(record);
    this.variant = 1;
    // This must run after variant is set, since createModel switches on it, and before the
    // CardPresenter casts that follow, which would otherwise act on a null model.
    ensureModel();
    // The Counter's callback is this SwitchConsumer. handleAction cases 1 and 5 call it with a
    // card index.
    this.presenter = new Counter(new SwitchConsumer(this, 4));
    ((CardPresenter) this.model).positionTracker.setItems(routeInfo().aboutLabel());
    ((CardPresenter) this.model).positionTracker.titleProperty.update(false);
    ((CardPresenter) this.model).title.setItems(routeInfo().screenTitle());
    ((CardPresenter) this.model).cards.setBinder(new CardBinder(this, 0));
    ((CardPresenter) this.model).footer.setBinder(new CardBinder(this, 1));
  }

  @Override
  public final void handleAction(ActionEvent action) {
    String url;
    // Every branch casts the action to its variant's event type and dispatches on the command's
    // ordinal. Ordinals with no branch are ignored.
    switch (variant) {
      case 0:
        TripEvent tripEvent = (TripEvent) action;
        Object event = tripEvent.kind;
        Object data = tripEvent.payload;
        TripCommand command = (TripCommand) event;
        int ordinal = command.ordinal();
        BaseBindablePresenter bp = (BaseBindablePresenter) this.model;
        // Ordinal 0 writes the Boolean payload into the toggle's title property; a null payload
        // throws at getClass().
        if (ordinal == 0) {
          BindablePresenter clock = ((SelectionPresenter) bp).toggle;
          Boolean showDays = (Boolean) data;
          showDays.getClass();
          clock.titleProperty.setValue(showDays);
        } else if (ordinal == 1) {
          List pickupMarkers = (List) data;
          SelectionPresenter presenter = (SelectionPresenter) bp;
          BindablePresenter toggle = presenter.toggle;
          // A null list counts as empty. For example, two sections with empty values give anyMatch
          // false, so setTitle(true) is called. One non-empty section gives setTitle(false).
          boolean hasAtLeastOneSelectedOption =
              Optional.ofNullable(pickupMarkers).orElseGet(Collections::emptyList).stream()
                  .anyMatch(section -> !((Section) section).value.isEmpty());
          toggle.setTitle(!hasAtLeastOneSelectedOption);
          // The summary gets the list exactly as received, null included, and not the empty
          // fallback used above.
          presenter.summary.setItems(pickupMarkers);
        } else if (ordinal == 2) {
          // The SwitchConsumer receives the whole event, but only when callback() returns a value.
          callback()
              .ifPresent(
                  new SwitchConsumer(tripEvent, 1));
        }
        return;
      case 1:
        TariffEvent tariffEvent = (TariffEvent) action;
        Counter counter = (Counter) this.presenter;
        Object event2 = tariffEvent.kind;
        Object data2 = tariffEvent.payload;
        TariffCommand tariffCommand = (TariffCommand) event2;
        // Shared by the single-button dialogs in cases 4 and 6.
        TransitionType type = TransitionType.PRIMARY;
        IconMapper iconMapper = this.iconMapper;
        OrderContext context = this.context;
        BaseBindablePresenter cardPresenter = (BaseBindablePresenter) this.model;
        switch (tariffCommand.ordinal()) {
          case 0:
            Boolean reopenDialog = (Boolean) data2;
            CardPresenter cardPresenter2 = (CardPresenter) cardPresenter;
            // true shows a cross with the close label, and false shows a left arrow with the back
            // label.
            cardPresenter2.navigator.setIcon(iconMapper.iconFor(reopenDialog ? "CROSS" : "ARROW_LEFT"));
            cardPresenter2.navigator.setContentDescription(
                reopenDialog ? context.texts().closeLabel() : context.texts().backLabel());
            break;
          case 1:
            ItemsSelection payload = (ItemsSelection) data2;
            Collection paymentOptions = payload.items;
            boolean isMultiCard = payload.isMultiple;
            ArrayList items = new ArrayList();
            ((HashMap) counter.indexMap).clear();
            counter.count = 0;
            HashMap mapIndex = (HashMap) counter.indexMap;
            String removeCardText = context.formats().get(0);
            for (PaymentOption paymentOption : (Iterable<PaymentOption>) paymentOptions) {
              Address2 address = paymentOption.merchant;
              List balances = paymentOption.details;
              // A row is marked selected when its option's provider is among
              // payload.selectedItems. Every row of that option shares this flag.
              boolean selected = payload.selectedItems.contains(paymentOption.provider);
              // An option without balances gives one row with a null balance. An option with two
              // balances gives two rows with the same address and label. computeIfAbsent keeps
              // only the first entry for each address.
              if (balances.isEmpty()) {
                items.add(
                    new CardItem(
                        address,
                        paymentOption.label,
                        null,
                        selected,
                        context.moneyFormatter(),
                        removeCardText));
                mapIndex.computeIfAbsent(
                    address,
                    new CaseFunction(counter, 20));
              } else {
                for (int i = 0; i < balances.size(); ++i) {
                  Money balance = (Money) balances.get(i);
                  items.add(
                      new CardItem(
                          address,
                          paymentOption.label,
                          balance,
                          selected,
                          context.moneyFormatter(),
                          removeCardText));
                  mapIndex.computeIfAbsent(
                      address,
                      new CaseFunction(counter, 20));
                }
              }
            }
            // The add-card row is always appended after every option row, and only when several
            // cards are allowed.
            if (isMultiCard) {
              items.add(new AddCardItem());
            }
            CardPresenter presenter2 = (CardPresenter) cardPresenter;
            presenter2.cards.setItems(items);
            // An address requested in case 5 before it appeared in the list is resolved once a
            // rebuilt list contains it. Until then it stays pending.
            Address2 pendingAddress = (Address2) counter.pending;
            if (pendingAddress != null) {
              Integer index = (Integer) mapIndex.get(pendingAddress);
              if (index != null) {
                ((SwitchConsumer)
                        counter.callback)
                    .accept(index);
                counter.pending = null;
              } else {
                counter.pending = pendingAddress;
              }
            }
            // The tracker title is shown if adding cards is allowed or at least one option exists.
            // With no options and single-card mode it is hidden.
            presenter2.positionTracker.titleProperty.update(isMultiCard || !paymentOptions.isEmpty());
            break;
          case 2:
            // Each footer action is turned into a row by CaseFunction(this, 19), and the resulting
            // list replaces the footer's items.
            List footerActions = (List) data2;
            ((CardPresenter) cardPresenter).footer.setItems(
                CollectionUtils.from(
                    footerActions,
                    new CaseFunction(this, 19)));
            break;
          case 3:
            // Builds a sheet with one action per gateway, labelled with the gateway's name, then
            // an optional add-gateway action and a dismiss action. The result replaces the dialog
            // shown.
            GatewaySelection payload2 = (GatewaySelection) data2;
            RouteInfo r = routeInfo();
            SheetBuilder builder2 = new SheetBuilder(4);
            builder2.title = r.gatewaySheetTitle();
            builder2.setDismissAction(new EventFactory(21), context.texts().dismissLabel());
            for (MerchantGateways merchant : (Collection<MerchantGateways>) payload2.gateways) {
              builder2.addAction(
                  new ValueSupplier(
                      merchant, 13),
                  merchant.name);
            }
            if (payload2.showAddAction) {
              builder2.addAction(new EventFactory(13), r.addGatewayLabel());
            }
            ((CardPresenter) cardPresenter).dialog.startChange(builder2.build());
            break;
          case 4:
            Collection paymentOptionsCollection = (Collection) data2;
            RouteInfo r2 = routeInfo();
            DialogModel optionSheet;
            // With options, the sheet gets one action per option, labelled with its toString().
            // With no options, a message dialog appears whose only button dismisses it.
            if (!paymentOptionsCollection.isEmpty()) {
              SheetBuilder builder3 = new SheetBuilder(4);
              builder3.title = r2.optionsSheetTitle();
              builder3.setDismissAction(new EventFactory(21), context.texts().dismissLabel());
              for (Object o : paymentOptionsCollection) {
                builder3.addAction(
                    new ValueSupplier(
                        o, 14),
                    o.toString());
              }
              optionSheet = builder3.build();
            } else {
              ActionItem ent =
                  new ActionItem(
                      new EventFactory(21),
                      new DialogAction(
                          context.texts().dismissLabel(),
                          type));
              optionSheet =
                  new MessageDialog(
                      r2.emptyOptionsTitle(),
                      r2.emptyOptionsMessage(),
                      ent);
            }
            ((CardPresenter) cardPresenter).dialog.startChange(optionSheet);
            break;
          case 5:
            // If the address is already indexed, its index goes straight to the callback. If not,
            // it is stored so that the next list rebuild in case 1 can deliver it.
            Address2 requestedAddress = (Address2) data2;
            Integer i2 = (Integer) ((HashMap) counter.indexMap).get(requestedAddress);
            if (i2 != null) {
              ((SwitchConsumer)
                      counter.callback)
                  .accept(i2);
              counter.pending = null;
            } else {
              counter.pending = requestedAddress;
            }
            break;
          case 6:
            Provider provider = (Provider) data2;
            int providerOrdinal = provider.ordinal();
            // Provider ordinal 4 selects "PAYMENT_GOPAY" and ordinal 10 selects "PAYMENT_DANA".
            // Every other provider gets the empty key.
            String iconKey = providerOrdinal != 4 ? (providerOrdinal != 10 ? "" : "PAYMENT_DANA") : "PAYMENT_GOPAY";
            DialogPresenter dialogPresenter = ((CardPresenter) cardPresenter).dialog;
            ArrayList actions = new ArrayList();
            EmptyDataSource icon = iconMapper.iconFor(iconKey);
            // The title comes from the provider's resolved display name. The message is the same
            // for every provider.
            String title = providerTexts().titleFor(Resolver.displayName(provider));
            String message = providerTexts().message();
            EventFactory eventFactory = new EventFactory(14);
            DialogAction button =
                new DialogAction(
                    context.texts().confirmLabel(),
                    type);
            ActionItem actionItem = new ActionItem(eventFactory, button);
            actions.add(actionItem);
            if (actions.size() == 0) {
              throw new RuntimeException(
                  "SelectionDialog should have at least one action to select");
            }
            SelectionDialog sel =
                new SelectionDialog(icon, title, message, null, actions, null);
            // A selection dialog with a single confirm action replaces whatever the dialog
            // presenter is showing.
            dialogPresenter.startChange(sel);
            break;
          case 7:
            ((CardPresenter) cardPresenter).dialog.clearPending();
            break;
          case 8:
            ((CardPresenter) cardPresenter).confirmation.show(new ValueSupplier(this, 12), false, 5000L);
            break;
          case 9:
            PaymentRequest request = (PaymentRequest) data2;
            ((CardPresenter) cardPresenter).confirmation.show(
                new ScreenFactory(10, this, request), true, 5000L);
            break;
        }
        return;
      default:
        ReferralEvent referralEvent = (ReferralEvent) action;
        Object event3 = referralEvent.kind;
        Object data3 = referralEvent.payload;
        ReferralCommand referralCommand = (ReferralCommand) event3;
        int i = referralCommand.ordinal();
        if (i == 0) {
          // Ordinal 0 stores the String payload. Nothing else in this class reads it back.
          this.pendingUrl = (String) data3;
        } else if (i == 1) {
          StringBuilder urlBuilder =
              new StringBuilder(Texts.concat("l=", ((app.di.PlaceComponent.Language) this.context.locale).code()));
          url = (String) data3;
          int x0 = url.indexOf("?");
          // The query is taken to start only where x0 > 0. For "p?a=1" the next character is 'a',
          // so the result is "p?l=en&a=1". For "p?#f" or "p?" no '&' is added, giving "p?l=en#f"
          // and "p?l=en".
          if (x0 > 0) {
            if (x0 + 1 < url.length() && url.charAt(x0 + 1) != '#') {
              urlBuilder.append("&");
            }
            url = new StringBuilder(url).insert(x0 + 1, urlBuilder.toString()).toString();
          } else {
            // With no '?', a new query is put before any fragment or at the end: "p#f" becomes
            // "p?l=en#f", and "p" becomes "p?l=en".
            urlBuilder.insert(0, "?");
            int x1 = url.indexOf("#");
            if (x1 < 0) {
              x1 = url.length();
            }
            url = new StringBuilder(url).insert(x1, urlBuilder.toString()).toString();
          }
          // bindReferral picks this String up on the next bind and appends it to each offer's
          // share message.
          this.presenter = url;
        } else if (i == 2) {
          // Each offer is mapped with the extractor, and a ReceiptItem is appended as the last
          // row; bindReferral hides that row.
          List d =
              CollectionUtils.from(
                  (Collection) data3,
                  new app.pricing2.FieldExtractor(3));
          d.add(new ReceiptItem());
          ((ReceiptPresenter) this.model).list.setItems(d);
        }
        return;
    }
  }

  /**
   * A referral card: the offer's title and details and the message to share, the user's code (with
   * the app's link once SET_APP_LINK gave it); its share button sends the message (ACTION_SEND).
   * The row after the offers (a ReceiptItem) has no card here.
   */
  private void bindReferral(Object item, util.compare.DiffItemContract row) {
    app.customer.ui.ReferralViewHolder card = (app.customer.ui.ReferralViewHolder) (Object) row;
    // Any row that is not a ReferralItem, such as the trailing ReceiptItem, is collapsed with GONE
    // rather than drawn.
    if (!(item instanceof referral.ReferralItem)) {
      card.itemView.setVisibility(android.view.View.GONE);
      return;
    }
    referral.ReferralItem offer = (referral.ReferralItem) item;
    // Set back to VISIBLE because this card may have been hidden by an earlier bind of a non-offer
    // row.
    card.itemView.setVisibility(android.view.View.VISIBLE);
    // For code "ABC" and a stored link "p?l=en" the message is "ABC p?l=en". Before a link is
    // stored, it is just "ABC".
    String message = this.presenter instanceof String ? offer.invite.code + " " + this.presenter : offer.invite.code;
    card.getCompanyName().setText(offer.title);
    card.getMessage().setText(offer.details);
    ((app.ui.binding.TextViewBinder) card.getLazyHolder().getValue()).setText(message);
    // The listener captures the message as it is at bind time. A link that arrives later reaches
    // the share text only after the row is bound again.
    card.getShareButton().view.setOnClickListener(button -> button.getContext().startActivity(
        new android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_TEXT, message)));
  }
}
