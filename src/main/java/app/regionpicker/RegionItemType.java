package app.regionpicker;

/** The row types of the region picker list: section headers and region rows. */
public enum RegionItemType {
    HEADER,
    REGION
}
