package model;

/** Marker for something that holds type arguments: a simple type or an ArgumentList. */
public interface ArgumentHolder {
}
