package app.widgets;

/** A view picking a whole number within a range, such as a slider. */
public interface RangeWidget {
    void setRange(Long min, Long max);

    void setValue(Integer value);
}
