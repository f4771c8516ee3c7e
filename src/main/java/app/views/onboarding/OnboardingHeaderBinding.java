package app.views.onboarding;

/** The onboarding header's views: the back button and the title. */
public class OnboardingHeaderBinding {
    /** An icon button with a description read out for it. */
    public interface HeaderButton {
        void setIcon(Object icon);

        void setDescription(CharSequence description);
    }

    /** A view showing a text. */
    public interface TextView {
        void setText(CharSequence text);
    }

    public final HeaderButton headerButton;
    public final TextView title;

    public OnboardingHeaderBinding(HeaderButton headerButton, TextView title) {
        this.headerButton = headerButton;
        this.title = title;
    }
}
