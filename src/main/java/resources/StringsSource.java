package resources;

import strings.LocalizedStrings;

/** Gives the app's strings in the current language. */
public interface StringsSource {
    LocalizedStrings get();
}
