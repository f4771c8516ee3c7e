package app.handler;

/** The handler the processor module provides for its results. */
public interface HandlerResult {
}
