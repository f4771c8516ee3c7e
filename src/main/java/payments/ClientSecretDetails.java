/*
 * Holds an intent's client secret and id as a value, compared on both fields and carried between
 * Android components as a Parcel of two strings.
 */
package payments;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import models.ParsedModel;

/** A parsed payment response that carries an intent's client secret and id. */
public final class ClientSecretDetails implements ParsedModel, Parcelable {
    public final String clientSecret;
    public final String id;

    public ClientSecretDetails(String clientSecret, String id) {
        this.clientSecret = clientSecret;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClientSecretDetails)) return false;
        ClientSecretDetails other = (ClientSecretDetails) o;
        return Objects.equals(clientSecret, other.clientSecret) && Objects.equals(id, other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(clientSecret, id);
    }

    @Override
    public String toString() {
        // Prints only the id; the client secret is left out of the text.
        return "ClientSecretDetails(id=" + id + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order, secret then id, must match the reads in createFromParcel.
        out.writeString(clientSecret);
        out.writeString(id);
    }

    public static final Creator<ClientSecretDetails> CREATOR = new Creator<ClientSecretDetails>() {
        @Override
        public ClientSecretDetails createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString yields the secret
            // and the second the id, matching writeToParcel.
            return new ClientSecretDetails(in.readString(), in.readString());
        }

        @Override
        public ClientSecretDetails[] newArray(int size) {
            return new ClientSecretDetails[size];
        }
    };
}
