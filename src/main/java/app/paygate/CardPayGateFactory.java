/*
 * Turns a card-list pay-gate response into an ItemsFragment for the ride, handing over its items
 * and selected item, both null when the base factory decoded no message.
 */
package app.paygate;

import androidx.fragment.app.n_2;

import app.message.ItemsResponseData;
import app.message.ResponseBase;
import app.message.TypeRegistry;
import app.ui.list.ItemsFragment;

import network.settings.Ride;

final public class CardPayGateFactory extends PayGateFactory {


    public CardPayGateFactory(TypeRegistry serializer) {
        super(serializer);
    }

    @Override
    public final n_2 buildFragment(Ride ride, ResponseBase responseBase) {
        ItemsResponseData cardList = (ItemsResponseData) responseBase;
        return new ItemsFragment(ride, cardList == null ? null : cardList.items, cardList == null ? null : cardList.selectedItem);
    }
}
