package app.transition;

import app.processor.Processor;

/** Told when the processor (the app's session scope) opens and closes. */
public interface TransitionListener {
    void onOpen(Processor processor);

    void onClose(Processor processor);
}
