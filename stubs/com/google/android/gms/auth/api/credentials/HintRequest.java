// Stand-in for the Google Play services auth "credentials" API, which is not served here: the
// request for the phone number hint picker. It only holds what is set; no picker exists, so an
// intent carrying it finds no activity.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a hint request and writes it to a parcel field by field: the nested picker config as a
 * parcelable, booleans as 1 or 0, then the account types and the three strings. createFromParcel
 * must read in exactly that order, since the parcel carries no field tags.
 */
public final class HintRequest implements Parcelable {
    public final int version;
    public final CredentialPickerConfig hintPickerConfig;
    public final boolean emailAddressIdentifierSupported;
    public final boolean phoneNumberIdentifierSupported;
    public final String[] accountTypes;
    public final boolean idTokenRequested;
    public final String serverClientId;
    public final String idTokenNonce;

    public HintRequest(int version, CredentialPickerConfig hintPickerConfig,
            boolean emailAddressIdentifierSupported, boolean phoneNumberIdentifierSupported,
            String[] accountTypes, boolean idTokenRequested, String serverClientId, String idTokenNonce) {
        this.version = version;
        this.hintPickerConfig = hintPickerConfig;
        this.emailAddressIdentifierSupported = emailAddressIdentifierSupported;
        this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported;
        this.accountTypes = accountTypes;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
        this.idTokenNonce = idTokenNonce;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeParcelable(hintPickerConfig, flags);
        dest.writeInt(emailAddressIdentifierSupported ? 1 : 0);
        dest.writeInt(phoneNumberIdentifierSupported ? 1 : 0);
        dest.writeStringArray(accountTypes);
        dest.writeInt(idTokenRequested ? 1 : 0);
        dest.writeString(serverClientId);
        dest.writeString(idTokenNonce);
    }

    public static final Creator<HintRequest> CREATOR = new Creator<HintRequest>() {
        @Override
        public HintRequest createFromParcel(Parcel in) {
            int version = in.readInt();
            CredentialPickerConfig config = in.readParcelable(CredentialPickerConfig.class.getClassLoader());
            boolean email = in.readInt() != 0;
            boolean phone = in.readInt() != 0;
            String[] types = in.createStringArray();
            boolean idToken = in.readInt() != 0;
            return new HintRequest(version, config, email, phone, types, idToken, in.readString(), in.readString());
        }

        @Override
        public HintRequest[] newArray(int size) {
            return new HintRequest[size];
        }
    };
}
