package dbholder;

/** Holds the open database of an open helper once it exists (null before). */
public final class DatabaseReference {
    public Object db;
}
