package app.ui.model;

import java.util.List;

/** The pages (onboarding topics) to show, in order. */
public final class OnboardingPages {
    public final List<?> pages;

    public OnboardingPages(List<?> pages) {
        this.pages = pages;
    }
}
