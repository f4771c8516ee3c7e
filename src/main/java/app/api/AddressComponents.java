package app.api;

/**
 * One address suggestion of an autocomplete search: its id, the main text (street) and the
 * secondary text (city), and a label that is shown only when hasLabel is set.
 */
public final class AddressComponents {
    public String id;
    public String mainText;
    public String secondaryText;
    public String label;
    public boolean hasLabel;
}
