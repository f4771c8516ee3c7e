package app.injection;

import app.values.PhoneEntry;
import app.di.AppComponent;

/** The dependencies of the sign-up screens: the app component and the parent that offers the other ways to sign up. */
public final class SignupComponent {
    public final Parent parentComponent;
    public final AppComponent appComponent;

    public SignupComponent(Parent parentComponent, AppComponent appComponent) {
        this.parentComponent = parentComponent;
        this.appComponent = appComponent;
    }

    /** The component the sign-up component is made from. */
    public interface Parent {
        PhoneEntry alternativeSignup();
    }
}
