package app.holders;

/** Holds a screen's bindings by key (null before any is made); they are disposed together. */
public final class BindingHolder {
    public Object bindings;
}
