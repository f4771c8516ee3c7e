package app.screen.args;

import androidx.fragment.app.n_2;

import network.settings.Ride;

/**
 * A payment account's contact details as a pay gate returns them: first name, last name, email and
 * phone number, in that order, each null when the gate sent none. The account itself is in a.
 */
public final class ScreenArgs extends n_2 {
    public final Ride ride;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;

    public ScreenArgs(Ride ride, String firstValue, String secondValue, String thirdValue, String fourthValue) {
        super(ride);
        this.ride = ride;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }
}
