package selectaddress;

/** The address search screen; its hint rows are AddressHintHolderContract items. */
public interface SelectAddressView {
    /** One address hint row of the screen's list. */
    interface AddressHintHolderContract {
    }
}
