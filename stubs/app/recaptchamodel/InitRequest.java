// Stand-in for the reCAPTCHA SDK's init parameters, which are not served here: it holds the site
// key and the SDK version it is given and writes them to a parcel; no reCAPTCHA service reads them.
package app.recaptchamodel;

import android.os.Parcel;
import android.os.Parcelable;

public final class InitRequest implements Parcelable {
    public final String siteKey;
    public final String version;

    public InitRequest(String siteKey, String version) {
        this.siteKey = siteKey;
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(siteKey);
        dest.writeString(version);
    }

    public static final Creator<InitRequest> CREATOR = new Creator<InitRequest>() {
        @Override
        public InitRequest createFromParcel(Parcel in) {
            return new InitRequest(in.readString(), in.readString());
        }

        @Override
        public InitRequest[] newArray(int size) {
            return new InitRequest[size];
        }
    };
}
