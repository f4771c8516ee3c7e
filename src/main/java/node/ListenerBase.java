package node;

/** Base of the UI-tree nodes that hand each change of their node on to a listener (see app.autofill.FunctionListener). */
public abstract class ListenerBase {
}
