/*
 * Predicate over ListItem rows. Mode 0 keeps items whose calling code starts with the query, and
 * any other mode matches the query's words against the country name, ignoring case.
 */
package phonecode;

import java.util.Arrays;
import java.util.function.Predicate;

import app.state.FilterPredicate;

// Filters ListItem
public final class ItemFilter implements Predicate {
    public final String query;
    public final int mode;

    public ItemFilter(String str, int i) {
        this.mode = i;
        this.query = str;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.mode;
        ListItem item = (ListItem) obj;
        switch (i) {
            case 0:
                return ((String) item.description.get()).startsWith(this.query);
            default:
                String str = (String) item.code.get();
                String lowerCase = str.toLowerCase();
                String lowerCase2 = this.query.toLowerCase();
                // Both strings are split on runs of whitespace. A leading space produces an empty
                // first token, so " fr" splits into two words.
                String[] split = lowerCase.split("\\s+");
                String[] split2 = lowerCase2.split("\\s+");
                if (!Arrays.stream(split).anyMatch(new FilterPredicate(split2, 7))) {
                    return false;
                }
                // A multi-word query must also appear whole in the name, so "new z" passes for
                // "New Zealand". A one-word query only needs the check above.
                if (split2.length != 1 && !lowerCase.contains(lowerCase2)) {
                    return false;
                }
                return true;
        }
    }
}
