/*
 * Holds one PreferenceStore under the name address, set at construction.
 */
package app.wrapper;

import app.sync.PreferenceStore;

public final class AddressHolder {

    public final PreferenceStore address;

    public AddressHolder(PreferenceStore address) {
        this.address = address;
    }
}
