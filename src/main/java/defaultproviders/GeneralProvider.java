package defaultproviders;

import app.processor.Processor;
import app.transition.TransitionListener;

/**
 * One of the session's default plugins (see PassengerApp): it keeps nothing for the session, so
 * opening and closing it leave it idle.
 */
public final class GeneralProvider implements TransitionListener {
    @Override
    public void onOpen(Processor processor) {
    }

    @Override
    public void onClose(Processor processor) {
    }
}
