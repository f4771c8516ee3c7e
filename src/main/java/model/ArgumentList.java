package model;

import java.util.ArrayList;

/** A plain list of type arguments. */
public class ArgumentList extends ArrayList<Object> implements ArgumentHolder {
    public ArgumentList(int initialSize) {
        super(initialSize);
    }
}
