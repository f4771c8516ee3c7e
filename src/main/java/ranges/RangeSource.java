package ranges;

/** Supplies the range a text field's value must lie in. */
public interface RangeSource {
    RangeValue getRange();
}
