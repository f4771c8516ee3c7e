/*
 * Adapts the locale's LocalizedStrings to the TextResources contract of the trip-complete screen.
 * Each getter forwards to one string accessor, with rating option N read from ratingOptionN.
 * Nothing is cached, so every call reads the strings object again.
 */
package app.texts;

import strings.LocalizedStrings;

/** The trip-complete screen's texts, read from the texts of the current locale. */
public final class LocalizedTripCompleteTexts implements TextResources {
    public final LocalizedStrings strings;

    public LocalizedTripCompleteTexts(LocalizedStrings strings) {
        this.strings = strings;
    }

    @Override
    public String getTitle() {
        return strings.tripCompleteTitle();
    }

    @Override
    public String getOption1() {
        return strings.ratingOption1();
    }

    @Override
    public String getOption2() {
        return strings.ratingOption2();
    }

    @Override
    public String getOption3() {
        return strings.ratingOption3();
    }

    @Override
    public String getOption4() {
        return strings.ratingOption4();
    }

    @Override
    public String getOption5() {
        return strings.ratingOption5();
    }

    @Override
    public String getCommentHint() {
        return strings.tripCommentHint();
    }

    @Override
    public String getActionText() {
        return strings.tripCompleteAction();
    }
}
