// Stand-in for the Google Play services account (sign-in) request parcelable, which is not served
// here: it only carries the account name, if any, across the binder call that sends it.
package accounts;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountRequest implements Parcelable {
    public final String accountName;

    public AccountRequest(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(accountName);
    }

    public static final Creator<AccountRequest> CREATOR = new Creator<AccountRequest>() {
        @Override
        public AccountRequest createFromParcel(Parcel parcel) {
            return new AccountRequest(parcel.readString());
        }

        @Override
        public AccountRequest[] newArray(int size) {
            return new AccountRequest[size];
        }
    };
}
