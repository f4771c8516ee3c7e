package com.bumptech.glide;

/** A key made of one string: keys with equal strings are equal. */
public class j_2 {
    public final String value;

    public j_2(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && other.getClass() == getClass()
                && java.util.Objects.equals(value, ((j_2) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
