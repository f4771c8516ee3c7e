package accounts;

import java.util.Objects;

/** One account the app has seen signed in, by its id; entries with the same id are equal. */
public final class AccountEntry {
    public final String id;

    public AccountEntry(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AccountEntry && Objects.equals(((AccountEntry) other).id, id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return id;
    }
}
