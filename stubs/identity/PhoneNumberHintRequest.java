// Stand-in for Google Identity's phone number hint request (GetPhoneNumberHintIntentRequest), which
// is not served here: it holds its theme and writes it to a parcel; the identity client never
// answers it on this machine.
package identity;

import android.os.Parcel;
import android.os.Parcelable;

public final class PhoneNumberHintRequest implements Parcelable {
    public final int theme;

    public PhoneNumberHintRequest(int theme) {
        this.theme = theme;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(theme);
    }

    public static final Creator<PhoneNumberHintRequest> CREATOR = new Creator<PhoneNumberHintRequest>() {
        @Override
        public PhoneNumberHintRequest createFromParcel(Parcel in) {
            return new PhoneNumberHintRequest(in.readInt());
        }

        @Override
        public PhoneNumberHintRequest[] newArray(int size) {
            return new PhoneNumberHintRequest[size];
        }
    };
}
