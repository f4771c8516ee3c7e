package defaultproviders;

import app.processor.Processor;
import app.transition.TransitionListener;

/**
 * The first of the app's fixed session plugins, listed before the others when the component is
 * built. It keeps no state of its own: opening and closing a session asks nothing of it.
 */
public final class StandardProvider implements TransitionListener {
    @Override
    public void onOpen(Processor processor) {
    }

    @Override
    public void onClose(Processor processor) {
    }
}
