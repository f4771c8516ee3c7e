/*
 * Image source with no content: readAsDataUri yields null, release does nothing, and two instances
 * are equal exactly when their integer keys match.
 */
package app.data2;

import app.media.ImageSource;

public final class EmptyDataSource implements ImageSource {
    public final int key;

    public EmptyDataSource(int key) {
        this.key = key;
    }

    @Override
    public String readAsDataUri() {
        return null;
    }

    @Override
    public void release() {
        // intentionally do nothing
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof EmptyDataSource) {
            EmptyDataSource other = (EmptyDataSource) o;
            return this.key == other.key;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The key itself is the hash, which keeps it consistent with equals.
        return this.key;
    }
}
