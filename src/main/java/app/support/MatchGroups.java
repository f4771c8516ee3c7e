package app.support;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import app.holder4.MultiTypeWrapper;
import kotlin.ranges.IntRange;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;

/**
 * The groups of a regex match (kind 2): group 0 is the whole match; a group that took no part in
 * the match is null. Read from the match's matcher each time.
 */
public final class MatchGroups extends AbstractCollection<MatchGroup> implements MatchGroupCollection {
    public final MultiTypeWrapper match;
    public final int kind;

    public MatchGroups(MultiTypeWrapper match, int kind) {
        this.match = match;
        this.kind = kind;
    }

    private Matcher matcher() {
        return (Matcher) match.getTarget();
    }

    @Override
    public int size() {
        return matcher().groupCount() + 1;
    }

    @Override
    public MatchGroup get(int index) {
        Matcher matcher = matcher();
        int start = matcher.start(index);
        if (start < 0) {
            return null;
        }
        // Matcher.end is exclusive, the range's end inclusive.
        return new MatchGroup(matcher.group(index), new IntRange(start, matcher.end(index) - 1));
    }

    @Override
    public Iterator<MatchGroup> iterator() {
        List<MatchGroup> groups = new ArrayList<>();
        for (int i = 0; i < size(); i++) {
            groups.add(get(i));
        }
        return groups.iterator();
    }
}
