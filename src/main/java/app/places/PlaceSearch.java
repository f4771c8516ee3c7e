package app.places;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import app.api.AddressComponents;
import app.api.AutocompleteRequest;
import app.api.AutocompleteResponse;
import app.message.Address;
import app.messages.SessionController;
import reactive.Single;

/**
 * The address search of the order details screen (a new saved place's address): the server's
 * suggestions for a typed query (AutocompleteRequest), each labelled with its address, and the
 * address of a picked suggestion, found by its label among the last suggestions.
 */
public final class PlaceSearch {
    public final SessionController session;
    public final Map<String, Address> found = new HashMap<>();

    public PlaceSearch(SessionController session) {
        this.session = session;
    }

    /** The suggestions (AddressComponents) for the query; kind is the caller's search kind (1, addresses). */
    public Single search(int kind, String query) {
        AutocompleteRequest request = new AutocompleteRequest();
        request.input = query;
        return session.request(request).map(answer -> {
            List<AddressComponents> hints = new ArrayList<>();
            for (Address address : ((AutocompleteResponse) answer).addresses) {
                AddressComponents hint = new AddressComponents();
                hint.id = hint.label = hint.mainText = address.formattedAddress;
                hint.secondaryText = address.city;
                hint.hasLabel = true;
                found.put(hint.label, address);
                hints.add(hint);
            }
            return hints;
        });
    }

    /** The address of the suggestion with this label. */
    public Single resolve(String label) {
        Address address = found.get(label);
        return address == null ? Single.error(new NoSuchElementException(label)) : Single.just(address);
    }
}
