package sheets;

/** Ties a screen's availability notice to its bottom sheet, which is shown again when it is collapsed away. */
public final class AvailabilityKey {
    public final SheetBehavior sheet;

    public AvailabilityKey(SheetBehavior sheet) {
        this.sheet = sheet;
    }
}
