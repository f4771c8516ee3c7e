package summaries;

import androidx.preference.Preference;

/** Gives the summary a preference shows; usable as the preference's own summary provider. */
public interface PreferenceSummaryProvider extends Preference.SummaryProvider<Preference> {
    CharSequence getSummary(Preference preference);

    @Override
    default CharSequence provideSummary(Preference preference) {
        return getSummary(preference);
    }
}
