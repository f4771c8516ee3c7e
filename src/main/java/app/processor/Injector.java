package app.processor;

import app.injection.SignupComponent;
import app.values.PhoneEntry;
import injection.AppControllerComponent;
import injection.ControllerComponent;

/**
 * What the screens inject from, made once by the processor: the controllers' component and the
 * sign-up screens' component (over the processor's app component).
 */
public final class Injector {
    public final ControllerComponent component;
    public final SignupComponent signupComponent;

    public Injector(Processor processor) {
        this.component = new AppControllerComponent(processor);
        // The other sign-up way opens its screen through the processor's screen opener (second).
        // No class in this build starts that screen, so the starter (first) stays unset.
        PhoneEntry alternativeSignup = new PhoneEntry(0);
        alternativeSignup.second = processor.observableFactory;
        this.signupComponent = new SignupComponent(() -> alternativeSignup, processor.appComponent);
    }
}
