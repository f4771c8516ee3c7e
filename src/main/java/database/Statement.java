package database;

/** A prepared database query read row by row: step moves to the next row, getLong reads a column of it. */
public interface Statement {
    /** Moves to the next row; false when there are no more rows. */
    boolean step();

    /** The value of the column (0 is the first) in the current row. */
    long getLong(int column);
}
