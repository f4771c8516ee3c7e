package app.activity;

import java.util.function.Supplier;

import app.core.OrderRecord;
import app.text2.PhoneNumberResolver;
import app.ui.binding.ViewBinder;

/**
 * What a screen's presenters get from the activity component: the order record a screen's view is
 * built from (getScreenContext), the phone number resolver, the error source (the rider's profile
 * details) and the view binder of the shown activity's content. Each is read when a screen asks for
 * it, as they follow the current order, session and activity on screen.
 */
public final class ActivityComponent {
    public final Supplier<OrderRecord> screenContextSource;
    public final Supplier<PhoneNumberResolver> phoneResolverSource;
    public final Supplier<com.google.android.material.datepicker.i_2> errorSourceSource;
    public final Supplier<ViewBinder> viewBinderSource;

    public ActivityComponent(Supplier<OrderRecord> screenContextSource, Supplier<PhoneNumberResolver> phoneResolverSource,
                             Supplier<com.google.android.material.datepicker.i_2> errorSourceSource,
                             Supplier<ViewBinder> viewBinderSource) {
        this.screenContextSource = screenContextSource;
        this.phoneResolverSource = phoneResolverSource;
        this.errorSourceSource = errorSourceSource;
        this.viewBinderSource = viewBinderSource;
    }

    public OrderRecord getScreenContext() {
        return screenContextSource.get();
    }

    public PhoneNumberResolver getPhoneResolver() {
        return phoneResolverSource.get();
    }

    public com.google.android.material.datepicker.i_2 getErrorSource() {
        return errorSourceSource.get();
    }

    public ViewBinder getViewBinder() {
        return viewBinderSource.get();
    }
}
