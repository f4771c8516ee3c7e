package app.events;

/** The type of a FlowMessage: which flow action a view event asks for. */
public enum FlowAction {
}
