package app.activity;

import app.action.ScreenContext;
import app.text2.PhoneNumberResolver;
import app.ui.binding.ViewBinder;

/**
 * What a screen's presenters get from the activity component: the screen context, the phone
 * number resolver, the error source and the view binder. Each is set when the component is built.
 */
public final class ActivityComponent {
    public final ScreenContext screenContext;
    public final PhoneNumberResolver phoneResolver;
    public final com.google.android.material.datepicker.i_2 errorSource;
    public final ViewBinder viewBinder;

    public ActivityComponent(ScreenContext screenContext, PhoneNumberResolver phoneResolver,
                             com.google.android.material.datepicker.i_2 errorSource, ViewBinder viewBinder) {
        this.screenContext = screenContext;
        this.phoneResolver = phoneResolver;
        this.errorSource = errorSource;
        this.viewBinder = viewBinder;
    }

    public ScreenContext getScreenContext() {
        return screenContext;
    }

    public PhoneNumberResolver getPhoneResolver() {
        return phoneResolver;
    }

    public com.google.android.material.datepicker.i_2 getErrorSource() {
        return errorSource;
    }

    public ViewBinder getViewBinder() {
        return viewBinder;
    }
}
