package http;

import java.util.ArrayList;

/** HTTP headers being built: names and values alternate in one list (name, value, name, ...). */
public final class HeaderList {
    public final ArrayList<String> namesAndValues = new ArrayList<>(20);

    public HeaderList add(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
        return this;
    }
}
