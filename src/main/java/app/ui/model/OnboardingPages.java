package app.ui.model;

import java.util.LinkedList;

/** The pages (onboarding topics) to show, in order. */
public final class OnboardingPages {
    public final LinkedList<?> pages;

    public OnboardingPages(LinkedList<?> pages) {
        this.pages = pages;
    }
}
