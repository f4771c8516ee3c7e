package sheets;

/** Holds a sheet for whoever shows it later; TaggedWrapper keeps one (kind 23). */
public final class SheetHolder {
    public Object sheet;
}
