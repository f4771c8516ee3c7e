/*
 * Builds the display data for one trip action row from a TripCommand. By the command's ordinal it
 * picks an icon name and a RouteInfo subtitle. It sets an error status for cancelling, and for
 * coupon changes it writes a formatted amount message. TripResultFactory kind 0 creates these from
 * map entries that pair a command with an argument. Every field is final and set once in the
 * constructor.
 */
package app.trip.model;

import app.browser.TripRequest;
import app.fare.FareUtilsKt;
import app.format.MoneyFormatter;
import app.format.NumberFormatter;
import app.route.RouteInfo;
import app.message.Money;
import app.status.StatusLevel;
import app.ui.model.TripCommand;

import util.compare.AbstractEquality;

import java.util.Objects;

public final class TripActionItemData extends AbstractEquality {

    public final TripCommand actionType;
    public final String iconName;
    public final String subtitle;

    public final StatusLevel status;

    public final String message;

    public TripActionItemData(
            TripCommand actionType,
            Object argument,
            RouteInfo route,
            NumberFormatter numbers,
            MoneyFormatter formatter) {

        this.actionType = actionType;

        // Icon and subtitle follow the command's position in TripCommand
        switch (actionType.ordinal()) {

            // Ordinals 0 and 1 share the coupon icon. Any ordinal above 4 leaves iconName null.
            case 0:
            case 1:

                iconName = "IC_COUPON_SMALL";

                break;

            case 2:

                iconName = "IC_INFO";

                break;

            case 3:

                iconName = "IC_ROUTE";

                break;

            case 4:

                iconName = "CROSS";

                break;

            default:

                iconName = null;
        }

        // Each of the first five ordinals reads a different RouteInfo getter, for example ordinal
        // 3 reads getCode(). Later ordinals get a null subtitle, so route is only consulted for
        // those five.
        switch (actionType.ordinal()) {

            case 0:

                subtitle = route.getCaption();

                break;

            case 1:

                subtitle = route.getVia();

                break;

            case 2:

                subtitle = route.getDescription();

                break;

            case 3:

                subtitle = route.getCode();

                break;

            case 4:

                subtitle = route.getGuide();

                break;

            default:

                subtitle = null;
                break;
        }

        // Only CANCEL_TRIP is flagged ERROR; every other command is NORMAL.
        status = (actionType == TripCommand.CANCEL_TRIP) ? StatusLevel.ERROR : StatusLevel.NORMAL;

        String message = null;

        // A message is built only for CHANGE_COUPON with a TripRequest argument. Any other command
        // or argument type leaves message null.
        if (actionType == TripCommand.CHANGE_COUPON && argument instanceof TripRequest) {

            TripRequest request = (TripRequest) argument;

            // The first part is a negated amount formatted from the request's origin point and
            // distance.
            String value = FareUtilsKt.formatNegatedAmount(
                    formatter,
                    numbers,
                    request.originPoint, request.distance);

            message = value;

            Money destination = request.destinationPoint;

            // Without a destination amount the message is just that negated value. With one,
            // route.joinWith combines both strings.
            if (destination != null) {

                String destinationMsg = formatter.formatSignedMoney(destination, false);

                message = route.joinWith(message, destinationMsg);
            }
        }

        this.message = message;
    }

    @Override
    public final boolean isSimilar(AbstractEquality o) {

        TripActionItemData item = (TripActionItemData) o;

        // Objects.equals makes two null messages match, which covers every command except a coupon
        // change.
        return Objects.equals(message, item.message);
    }

    @Override
    public final boolean isEqual(AbstractEquality o) {

        TripActionItemData item = (TripActionItemData) o;

        // Rows count as equal when they carry the same command, whatever their icon, subtitle or
        // message.
        return actionType == item.actionType;
    }

}
