package phonecode;

/** The view types of the phone-code list: a section header or a code row. */
public enum RowType {
    HEADER,
    ITEM
}
