// Stand-in for Google Pay's PaymentDataRequest (com.google.android.gms.wallet), which is not served
// here: the payment data request, as JSON, that is sent to the wallet service.
package app.payments;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentRequest implements Parcelable {
    public final String json;

    public PaymentRequest(String json) {
        this.json = json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(json);
    }

    public static final Creator<PaymentRequest> CREATOR = new Creator<PaymentRequest>() {
        @Override
        public PaymentRequest createFromParcel(Parcel parcel) {
            return new PaymentRequest(parcel.readString());
        }

        @Override
        public PaymentRequest[] newArray(int size) {
            return new PaymentRequest[size];
        }
    };
}
