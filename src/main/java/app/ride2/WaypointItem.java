/*
 * One row of the waypoint suggestion list, built from a Suggestion. The constructor keeps its id
 * and type and derives two display lines, street and city, by suggestion subtype. Diffing treats
 * type plus id as identity and type plus street and city as content, and the type also serves as
 * payload and view type. RideEventHandler reads label, street and city to bind a row, and source
 * to build a route.
 */
package app.ride2;

import java.util.Objects;

import app.api.AddressComponents;

import app.message.Address;
import app.message.AddressType;
import app.message.Location2;

import app.util3.GeoUtils;
import app.util3.Label;

import util.compare.Item;

import app.places.suggest.HintSuggestion;
import app.places.suggest.NearbySuggestion;
import app.places.suggest.PlaceSuggestion;
import app.places.suggest.Suggestion;
import app.places.suggest.SuggestionType;

import app.accounts.AccountSource;

import app.text.AddressLabelFormatter;

public final class WaypointItem implements Item {

    public final Suggestion source;
    public final SuggestionType type;
    /**
     * Set from the constructor's String argument; RideEventHandler passes it with the icon
     * provider to RideUtils.bindIcon.
     */
    public final String label;
    public final String id;
    public final String street;
    public final String city;

    public WaypointItem(Suggestion source, AccountSource accountSource, String type) {
        this.source = source;
        this.id = source.getId();
        this.type = source.getType();
        this.label = type;

        Label co;

        // Hint suggestions use their own address components directly, main text as street and
        // secondary text as city, with no formatter; accountSource must still be non-null.
        if (source instanceof HintSuggestion) {
            HintSuggestion hint = (HintSuggestion) source;
            Objects.requireNonNull(accountSource);
            co = new Label();
            AddressComponents components = hint.components;
            String first = components.mainText;
            String last = components.secondaryText;
            co.kind = AddressType.ADDRESS_POINT;
            co.first = first;
            co.last = last;
            co.weight = null;
            co.flagged = true;
            co.code = first;
            co.separator = ", ";
        } else if (source instanceof NearbySuggestion) {
            NearbySuggestion place = (NearbySuggestion) source;
            Address address = place.result.address;
            AddressLabelFormatter formatter = accountSource.labelFormatter;
            co = new Label();
            formatter.fill(
                    co,
                    AddressType.ADDRESS_POINT,
                    address,
                    place.getLabel(),
                    GeoUtils.toLocationFrom2(address, 0.0F),
                    false,
                    true
            );
        } else if (source instanceof PlaceSuggestion) {
            PlaceSuggestion place = (PlaceSuggestion) source;
            Address pointTo = place.getPlace().address;
            Location2 target;
            // A place without an address is logged as a warning and filled with a null location
            // instead of failing.
            if (pointTo != null) {
                target = GeoUtils.toLocationFrom2(pointTo, 0.0F);
            } else {
                accountSource.logger.warn("Address is null for waypoint = " + place.getPlace());
                target = null;
            }

            AddressLabelFormatter formatter = accountSource.labelFormatter;
            co = new Label();
            formatter.fill(
                    co,
                    AddressType.ADDRESS_POINT,
                    pointTo,
                    place.getLabel(),
                    target,
                    false,
                    true
            );
        } else {
            // Other suggestion kinds get no Label, so street and city are both null.
            co = null;
        }

        this.street = (co != null) ? co.first : null;
        this.city = (co != null) ? co
                .last : null;
    }

    @Override
    public final boolean isSameItem(Item other) {
        // Type is compared by reference against the other item's payload, so items of different
        // suggestion types are never the same item.
        if (this.type != other.getPayload()) {
            return false;
        }
        return Objects.equals(this.id, ((WaypointItem) other).id);
    }

    @Override
    public final boolean hasSameContent(Item other) {
        // Content counts as equal only when type, street and city all match; id is not compared
        // here.
        if (this.type != other.getPayload()) {
            return false;
        }
        WaypointItem cast = (WaypointItem) other;
        return Objects.equals(this.street, cast.street)
                && Objects.equals(this.city, cast.city);
    }

    @Override
    public final Object getPayload() {
        return type;
    }

    /** The row's layout is picked by its suggestion type too. */
    @Override
    public final Object getViewType() {
        return type;
    }

}
