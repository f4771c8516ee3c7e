package app.autofill;

// The root node that owns the semantics of an autofilled view tree.
public interface RootSemantics {}
