package mainevents;

import mapcard.AddressSlot;

/** A tap on an empty carousel slot (new, home or work) to add an address there. */
public final class AddAddressClick extends AddressClick {

    public final AddressSlot slot;

    public AddAddressClick(AddressSlot slot) {
        this.slot = slot;
    }
}
