/*
 * Bundles several unrelated single-argument transforms behind one Function, choosing by kind and
 * reading up to two captured objects whose types depend on that kind. The kinds build MessageItem
 * rows, resolve saved place titles, record message updates, reprice quotes by account type and
 * compute tip selections, and any other kind reads a preference string as a stream. first and
 * second must hold the types each case casts them to, or apply throws ClassCastException.
 */
package app.messaging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import app.api.AccountType;
import api.MessagesUpdate;
import app.places.PlaceType;
import api.SavedPlace;
import app.api.Tariff;
import api.TipOption;
import api.TipSelection;
import api.TipSettings;
import app.api.TransactionRecord;

import app.account.sync.StateHolder;
import converters.ItemConverter;
import app.events.OrderMessagesEvent;
import app.fares.FareCalculator;
import app.format.DateFormatter;
import app.format.MoneyFormatter;
import app.mapper.MultiMapper;
import app.message.Address2;
import app.message.Money;
import app.payment.charge.ChargeRecord;
import app.prefs.Preferences;
import app.quotes.PriceQuote;
import app.streams.Stream2;
import app.reactive.Streams;
import app.route.RouteInfo;
import app.sorting.IndexedComparator;
import app.system.SensorSystem;
import app.util3.CollectionUtils;

public final class OrderMapper implements Function {
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * kind selects the case in apply. obj and obj2 are the captured inputs that case casts, and a
     * case may leave either unused.
     */
    public OrderMapper(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                DateFormatter dateFormatter = (DateFormatter) this.first;
                MoneyFormatter moneyFormatter = (MoneyFormatter) this.second;
                ChargeRecord chargeRecord = (ChargeRecord) obj;
                return new MessageItem(chargeRecord, dateFormatter, moneyFormatter);
            case 1:
                SensorSystem sensorSystem = (SensorSystem) this.second;
                SavedPlace savedPlace = (SavedPlace) obj;
                // Only second is used here. A typed place takes its title from the route texts,
                // HOME or other, and then its type is cleared; this changes the input, so a second
                // pass leaves the place as it is.
                if (savedPlace.type != null) {
                    RouteInfo routeInfo = sensorSystem.textsProvider.get(null);
                    savedPlace.title = savedPlace.type.equals(PlaceType.HOME) ? routeInfo.homeTitle() : routeInfo.otherTitle();
                    savedPlace.type = null;
                }
                return savedPlace;
            case 2:
                StateHolder stateHolder = (StateHolder) this.first;
                MultiMapper multiMapper = (MultiMapper) this.second;
                MessagesUpdate update = (MessagesUpdate) obj;
                HashMap lastTimes = stateHolder.counts;
                // For each order it keeps the newest createdAt seen, starting from 0 when nothing
                // is stored: a stored 100 with messages at 90 and 150 becomes 150.
                if (update.messages != null) {
                    Address2 orderId = update.orderId;
                    long latest = (Long) lastTimes.getOrDefault(orderId, 0L);
                    List messages = update.messages;
                    for (Iterator iterator = (messages == null ? Collections.EMPTY_LIST : messages).iterator(); iterator.hasNext();) {
                        TransactionRecord record = (TransactionRecord) iterator.next();
                        if (record.createdAt > latest) {
                            latest = record.createdAt;
                        }
                    }
                    lastTimes.put(orderId, latest);
                }
                // The event is emitted even when messages is null, and the result is always TRUE.
                Stream2 updates = stateHolder.listeners;
                ArrayList convertedMessages = CollectionUtils.map(update.messages, new ItemConverter(multiMapper, 5));
                updates.onNext(new OrderMessagesEvent(update.orderId, convertedMessages));
                return Boolean.TRUE;
            case 3:
                Tariff tariff = (Tariff) this.first;
                List list = (List) this.second;
                PriceQuote quote = (PriceQuote) obj;
                Money money = quote.price;
                Money price = null;
                // A missing price gives a quote with a null price. With no account types the
                // tariff converts once with null; otherwise each type is tried, null results are
                // dropped, the rest are sorted by IndexedComparator(5) and the first is kept, or
                // null if none converted.
                if (money != null) {
                    if (CollectionUtils.isEmpty(list)) {
                        price = FareCalculator.convert(tariff, money, null);
                    } else {
                        ArrayList arrayList = new ArrayList();
                        for (AccountType accountType : (List<AccountType>) list) {
                            Money candidate = FareCalculator.convert(tariff, money, accountType);
                            if (candidate != null) {
                                arrayList.add(candidate);
                            }
                        }
                        Collections.sort(arrayList, new IndexedComparator(5));
                        price = (Money) CollectionUtils.firstOrNull(arrayList);
                    }
                }
                // Only the price is replaced; payment amount, confirmation and details are copied
                // from the input quote.
                return new PriceQuote(price, quote.paymentAmount, quote.confirmed, quote.details);
            case 4:
                TipSettings tipSettings = (TipSettings) this.first;
                Money baseMoney = (Money) this.second;
                TipOption tipOption = (TipOption) obj;
                // The total is the option's fixed amount plus the percentage share of the base: 50
                // plus 10% of 1000 gives 150, and a percent of 150 counts as 100.
                long total = tipOption.amount;
                // the percentage is clamped to 0..100 before it is applied
                double share = Math.max(0.0, Math.min(100.0, tipOption.percent)) / 100.0;
                if (share >= 0.0) {
                    total += Math.round(baseMoney.amount.longValue() * share);
                }
                // A negative total, such as -200 plus 10% of 1000, gives null instead of a
                // selection.
                if (total < 0L) {
                    return null;
                }
                TipSelection tipSelection = new TipSelection();
                // Mode and source come from the settings, and the currency comes from the base
                // money.
                tipSelection.mode = tipSettings.mode;
                tipSelection.total = new Money(total, baseMoney.currency);
                tipSelection.option = tipOption;
                tipSelection.source = tipSettings.source;
                return tipSelection;
            default:
                // Every kind above 4 ends here; a preference that is absent becomes an empty
                // Optional inside the stream.
                Preferences preferences = (Preferences) this.first;
                String key = (String) this.second;
                return Streams.of(Optional.ofNullable(preferences.store.getString(key)));
        }
    }
}
