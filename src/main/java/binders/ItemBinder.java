package binders;

import api.BaseFare;
import app.api.TaximeterMode;
import app.customer.ui.FaresInfoViewHolder;
import app.fare2.FareItem;
import app.message.Money;
import texts.TariffStrings;
import util.compare.DiffItemContract;
import util.compare.Dispatcher;
import views.TariffViewHolder;

/**
 * Binds one row of a screen's list to its view, chosen by kind (27 a fare row of the tariff screen's list, for
 * the screen's view holder): a FareItem into a FaresInfoViewHolder. The title names the fare; the subtitle shows
 * its amount in the tariff's currency (a start fee, a minimum or maximum amount, a price per kilometre or hour,
 * or both rates of a taximeter tariff), or a fixed price's description, whose price shows in the info text; the
 * expandable rows' chevron shows whether they are open, and the row of fixed prices still loading its progress.
 */
public final class ItemBinder implements Dispatcher {
    public final Object holder;
    public final int kind;

    public ItemBinder(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void dispatch(Object item, DiffItemContract row) {
        FareItem fare = (FareItem) item;
        FaresInfoViewHolder view = (FaresInfoViewHolder) row;
        TariffStrings strings = ((TariffViewHolder) holder).strings();
        BaseFare amounts = fare.tariff;
        String title = null;
        String subtitle = null;
        String info = null;
        switch (fare.fareType) {
            case 1:
                title = strings.distancePriceText();
                subtitle = strings.perKilometreText(price(fare, amounts.distancePrice));
                break;
            case 2:
                title = strings.farePerHourText();
                subtitle = strings.perHourText(price(fare, amounts.timePrice));
                break;
            case 3:
                title = fare.fixedPrice.title;
                subtitle = fare.fixedPrice.description;
                info = fare.fixedPrice.price == null ? null : price(fare, fare.fixedPrice.price);
                break;
            case 4:
                title = strings.flagDownFeeText();
                subtitle = price(fare, amounts.startAmount);
                break;
            case 5:
                title = strings.maximumFareText();
                subtitle = price(fare, amounts.maximumAmount);
                break;
            case 6:
                title = strings.minimumFareText();
                subtitle = price(fare, amounts.minimumAmount);
                break;
            case 7: {
                // The time price is per hour: a minute's is a sixtieth of it.
                String perMinute = strings.perMinuteText(price(fare, amounts.timePrice / 60L));
                String perKilometre = strings.perKilometreText(price(fare, amounts.distancePrice));
                title = strings.taximeterFareText();
                subtitle = fare.taximeterMode == TaximeterMode.TIME_OR_MILEAGE
                        ? strings.timeOrDistanceText(perMinute, perKilometre)
                        : strings.timeAndDistanceText(perMinute, perKilometre);
                break;
            }
            case 8:
                title = String.valueOf(fare.fareSource.type);
                break;
            case 9:
                title = strings.noFixedPricesText();
                break;
            case 10:
                title = strings.fixedPricesText();
                break;
            case 11:
                title = strings.periodFareText();
                break;
            default:
                break;
        }
        view.getTitle().setText(title);
        view.getSubtitle().setText(subtitle);
        view.getSubtitle().setVisible(subtitle != null);
        view.getInfo().setValue(info);
        view.getProgress().setVisible(fare.fareType == 12);
        ((app.view.WebContentView) view.getChevron()).setValue(fare.expanded);
    }

    private String price(FareItem fare, long amount) {
        return ((TariffViewHolder) holder).context.priceFormatter().format(new Money(amount, fare.fareCurrency));
    }
}
