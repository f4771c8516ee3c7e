/*
 * Wraps the address of a voucher page the payment provider hosts, compared by that one string and
 * passed between Android components as a one-string Parcel.
 */
package payments;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import models.ParsedModel;

/** A parsed payment response that points to a voucher page hosted by the payment provider. */
public final class HostedVoucherDetails implements ParsedModel, Parcelable {
    public final String hostedVoucherUrl;

    public HostedVoucherDetails(String hostedVoucherUrl) {
        this.hostedVoucherUrl = hostedVoucherUrl;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false; two instances whose URLs
        // are both null are equal.
        return o instanceof HostedVoucherDetails
                && Objects.equals(hostedVoucherUrl, ((HostedVoucherDetails) o).hostedVoucherUrl);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null URL, which agrees with equals treating two null URLs
        // as equal.
        return Objects.hashCode(hostedVoucherUrl);
    }

    @Override
    public String toString() {
        return "HostedVoucherDetails(hostedVoucherUrl=" + hostedVoucherUrl + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(hostedVoucherUrl);
    }

    public static final Creator<HostedVoucherDetails> CREATOR = new Creator<HostedVoucherDetails>() {
        @Override
        public HostedVoucherDetails createFromParcel(Parcel in) {
            // Reads back the one string writeToParcel wrote; a null URL comes back as null.
            return new HostedVoucherDetails(in.readString());
        }

        @Override
        public HostedVoucherDetails[] newArray(int size) {
            return new HostedVoucherDetails[size];
        }
    };
}
