package app.challenge;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The arguments of a passive challenge screen: its configuration, the product tags for analytics and
 * the kind of request it answers (which picks the request code). Passed in a Bundle as "extra_args".
 */
public final class ChallengeArgs implements Parcelable {
    public final Parcelable config;
    public final List<String> tags;
    public final int requestKind;

    public ChallengeArgs(Parcelable config, List<String> tags, int requestKind) {
        this.config = config;
        this.tags = tags;
        this.requestKind = requestKind;
    }

    private ChallengeArgs(Parcel in) {
        config = in.readParcelable(ChallengeArgs.class.getClassLoader());
        tags = new ArrayList<>();
        in.readStringList(tags);
        requestKind = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(config, flags);
        out.writeStringList(tags);
        out.writeInt(requestKind);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChallengeArgs> CREATOR = new Creator<ChallengeArgs>() {
        @Override
        public ChallengeArgs createFromParcel(Parcel in) {
            return new ChallengeArgs(in);
        }

        @Override
        public ChallengeArgs[] newArray(int size) {
            return new ChallengeArgs[size];
        }
    };
}
