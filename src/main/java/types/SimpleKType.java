package types;

import model.SimpleTypeNode;

/** A simple Kotlin type: one constructor with its arguments, not flexible (errors are simple types too). */
public abstract class SimpleKType implements UnwrappedKType, SimpleTypeNode {
}
