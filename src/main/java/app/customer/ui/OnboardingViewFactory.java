package app.customer.ui;

import android.app.Activity;
import android.view.View;

import com.itsmyride.passenger.R;

import kotlin.jvm.functions.Function0;

/**
 * Finds one view of the onboarding screen, for the screen's lazy view properties; kind picks it:
 * 0 main text, 1 secondary text, 2 the page's picture (the step presenter's page indicator, an image
 * widget), 3 next button, 4 previous (skip) button, 5 image. The ones the step presenter binds come
 * as the app's widgets: texts, image and buttons.
 */
public final class OnboardingViewFactory implements Function0<Object> {
    public final Activity activity;
    public final int kind;

    public OnboardingViewFactory(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new app.ui.binding.TextViewBinder(activity, R.id.onboarding_main_text);
            case 1:
                return new app.ui.binding.TextViewBinder(activity, R.id.onboarding_secondary_text);
            case 2:
                return new app.ui.binding.ImageWidget(activity, R.id.onboarding_story_line);
            case 3:
                return new app.ui.binding.TextWidget(activity, R.id.onboarding_next_button);
            case 4:
                return new app.ui.binding.TextWidget(activity, R.id.onboarding_previous_button);
            default:
                return activity.findViewById(R.id.onboarding_image);
        }
    }
}
