package app.timezone;

/** A time zone offset (milliseconds from UTC) for a place, by the place's key. */
public final class TimezoneOffset {
    public final String key;
    public final Long offset;

    public TimezoneOffset(String key, Long offset) {
        this.key = key;
        this.offset = offset;
    }

    @Override
    public String toString() {
        return "TimezoneOffset(key=" + key + ", offset=" + offset + ")";
    }
}
