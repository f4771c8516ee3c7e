package app.profile;

import strings.LocalizedStrings;

/** What a loading overlay shows: the strings it takes its text from and which text (kind) it is. */
public final class LoadingContent {
    public final LocalizedStrings strings;
    public final int kind;

    public LoadingContent(LocalizedStrings strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }
}
