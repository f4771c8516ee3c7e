/*
 * Holds a pair of nullable boxed Long date bounds in final fields.
 */
package app.phone;

public final class DateBounds {
    public final Long minDate;
    public final Long maxDate;

    public DateBounds(Long minDate, Long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    @Override
    public String toString() {
        // A null bound prints as null, e.g. DateBounds{minDate=5, maxDate=null}.
        return "DateBounds{" +
                "minDate=" + minDate +
                ", maxDate=" + maxDate +
                '}';
    }
}
