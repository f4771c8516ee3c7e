package mainevents;

import suggest.SuggestedAddress;

/** A tap on a suggested (recent or saved) address of the carousel. */
public final class SuggestedAddressClick extends AddressClick {

    public final SuggestedAddress address;

    public SuggestedAddressClick(SuggestedAddress address) {
        this.address = address;
    }
}
