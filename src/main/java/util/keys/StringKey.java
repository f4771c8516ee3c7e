/*
 * Key that compares and hashes by its string value; clear() does nothing.
 */
package util.keys;

import app.util3.CollectionUtils;

import java.util.Objects;

import lifecycle.Clearable;

public final class StringKey implements Clearable {
    public final String value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public final void clear() {
    }

    /**
     * Returns null instead of a key when CollectionUtils.isNonEmpty rejects the string.
     */
    public static StringKey create(String str) {
        if (CollectionUtils.isNonEmpty(str)) {
            return new StringKey(str);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // For any object that is not a StringKey, equality falls back to Object identity, which is
        // then false.
        if (obj instanceof StringKey) {
            return Objects.equals(this.value, ((StringKey) obj).value);
        }
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
