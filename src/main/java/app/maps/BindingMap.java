package app.maps;

import java.util.LinkedHashMap;

/** The live bindings of a screen by key, in the order they were made; disposed together. */
public class BindingMap extends LinkedHashMap<Object, Object> {
}
