package app.browser.args;

import android.os.Parcel;
import android.os.Parcelable;

/** What the in-app web page screen opens: the page address and the title shown above it. */
public final class WebPageArgs implements Parcelable {
    public final String url;
    public final String title;

    public WebPageArgs(String url, String title) {
        this.url = url;
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
    }

    public static final Creator<WebPageArgs> CREATOR = new Creator<WebPageArgs>() {
        @Override
        public WebPageArgs createFromParcel(Parcel source) {
            return new WebPageArgs(source.readString(), source.readString());
        }

        @Override
        public WebPageArgs[] newArray(int size) {
            return new WebPageArgs[size];
        }
    };
}
