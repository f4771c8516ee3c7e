package widgets;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * An input filter that drops every typed or pasted character not in the allowed set (null allows
 * all).
 */
public final class CharacterFilter implements InputFilter {
    private String allowed;

    public void setAllowedCharacters(String allowed) {
        this.allowed = allowed;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (allowed == null) return null;
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (allowed.indexOf(c) < 0) {
                if (kept == null) kept = new StringBuilder(source.subSequence(start, i));
            } else if (kept != null) {
                kept.append(c);
            }
        }
        // null keeps the input as it is.
        return kept;
    }
}
