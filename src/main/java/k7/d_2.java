package k7;

import android.net.Uri;

/** A content URI that triggers work when it changes; the flag also counts changes below it. Equal by both. */
public final class d_2 {
    public final boolean triggeredForDescendants;
    public final Uri uri;

    public d_2(boolean triggeredForDescendants, Uri uri) {
        this.triggeredForDescendants = triggeredForDescendants;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof d_2)) {
            return false;
        }
        d_2 that = (d_2) other;
        return triggeredForDescendants == that.triggeredForDescendants && uri.equals(that.uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode() * 31 + (triggeredForDescendants ? 1 : 0);
    }
}
