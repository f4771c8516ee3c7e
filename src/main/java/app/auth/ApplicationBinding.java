package app.auth;

import android.app.Application;

/** Binds the payment authentication to the running application; the kind tells which binding it is. */
public final class ApplicationBinding {
    public final Application application;
    public final int kind;

    public ApplicationBinding(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }
}
