/*
 * Wraps one place suggestion as a list item for AbstractEquality-based comparison. The constructor
 * copies the suggestion's id, main text and secondary text, isEqual matches two items by place id,
 * and isSimilar matches them by the visible address line and locality.
 */
package app.booking2;

import java.util.Objects;

import app.accounts.AccountSource;
import app.places.suggest.HintSuggestion;
import util.compare.AbstractEquality;

public final class AddressItem extends AbstractEquality {
    public final String addressLine;
    public final String locality;
    public final String placeId;

    public AddressItem(HintSuggestion suggestion, AccountSource accountSource) {
        this.placeId = suggestion.components.id;
        this.addressLine = suggestion.components.mainText;
        this.locality = suggestion.components.secondaryText;
    }

    @Override // util.compare.AbstractEquality
    public final boolean isEqual(AbstractEquality other) {
        // The cast assumes the other item is also an AddressItem, and any other subtype throws
        // ClassCastException; Objects.equals makes two null ids count as equal.
        AddressItem item = (AddressItem) other;

        return Objects.equals(this.placeId, item.placeId);
    }

    @Override // util.compare.AbstractEquality
    public final boolean isSimilar(AbstractEquality other) {
        AddressItem item = (AddressItem) other;

        return Objects.equals(this.addressLine, item.addressLine) && Objects.equals(this.locality, item.locality);
    }
}
