/*
 * Holds a raw list of phone codes with the selected code string, and summarizes them in toString.
 */
package app.phone;

import java.util.List;

public final class PhoneCodesContainer {
    public final List phoneCodes;
    public final String selectedPhoneCode;

    public PhoneCodesContainer(List phoneCodes, String selectedPhoneCode) {
        this.phoneCodes = phoneCodes;
        this.selectedPhoneCode = selectedPhoneCode;
    }

    @Override
    public String toString() {
        // Prints only the list size, so phoneCodes must be non-null here or size() throws
        // NullPointerException.
        return "PhoneCodesContainer{" +
                "phoneCodesSize=" + phoneCodes.size() +
                ", selectedPhoneCode=" + selectedPhoneCode +
                '}';
    }
}
