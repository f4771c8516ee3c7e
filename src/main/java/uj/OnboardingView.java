package uj;

import sources.ButtonSource;
import sources.ChatTitleSource;
import sources.ImageSource;

/** The onboarding screen as its presenter sees it: the story texts, image, buttons and progress line. */
public interface OnboardingView {
    ChatTitleSource getMainText();

    ChatTitleSource getSecondaryText();

    ButtonSource getNextButton();

    ImageSource getImage();

    ButtonSource getPreviousButton();

    /** The number of steps the progress line is split into. */
    void setStepsCount2(int count);

    /** How far (0 to 1) the given step of the progress line has run. */
    void setStoryProgress(int step, float progress);
}
