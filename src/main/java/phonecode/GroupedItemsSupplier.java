/*
 * Supplies phone code list data as a Single, in one of two modes set by the constructor. The
 * one-argument constructor wraps each AndroidPhoneCode in a ListItem and buckets the items by
 * their first character in a TreeMap. The two-argument constructor takes such a map together with
 * a query and returns the non-empty sections as header and item-list pairs, along with the
 * selected item's position.
 */
package phonecode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

import app.data2.AndroidPhoneCode;
import app.holder3.ListHolder;
import app.ride2.FieldExtractor;
import app.sync.ItemFilterPredicate;
import app.util3.CollectionUtils;
import app.util3.MapEntry;
import util.compare.Position;

import reactive.Single;

import z50.k;

// Mode 1 groups items by their first letter; mode 0 filters the grouped items by a query
public final class GroupedItemsSupplier implements k {
    public final int mode;
    public final MapEntry source;

    public GroupedItemsSupplier(MapEntry mapEntry) {
        this.mode = 1;
        this.source = mapEntry;
    }

    @Override // z50.k
    public final Object get() {
        switch (this.mode) {
            case 0:
                MapEntry mapEntry = this.source;
                Map map = (Map) mapEntry.key;
                String query = (String) mapEntry.value;
                ArrayList<MapEntry> headers = new ArrayList<>();
                Predicate predicate;
                if (CollectionUtils.isBlank(query)) {
                    predicate = new ItemFilterPredicate(14);
                } else {
                    // Numeric queries match the calling code, others match the name
                    int filterMode;
                    try {
                        // Integer.parseInt accepts only optionally signed digits, so "44" and
                        // "+44" use mode 0, while "4a" and " 44" fall back to mode 1.
                        Integer.parseInt(query);
                        filterMode = 0;
                    } catch (Exception e) {
                        filterMode = 1;
                    }
                    predicate = new ItemFilter(query, filterMode);
                }
                // position stays null when no selected item passes the filter. If several selected
                // items pass, the last one wins.
                Position position = null;
                // headerIndex counts only sections that end up non-empty, so position indexes the
                // returned headers list. For example, if section A filters down to nothing, the
                // third surviving item of B is at (0, 2).
                int headerIndex = 0;
                for (Map.Entry<Character, List<ListItem>> entry : (Set<Map.Entry<Character, List<ListItem>>>) map.entrySet()) {
                    ArrayList filtered = new ArrayList();
                    List<ListItem> values = entry.getValue();
                    int filteredInner = 0;
                    for (ListItem item : values) {
                        if (predicate.test(item)) {
                            filtered.add(item);
                            if (item.isSelected()) {
                                position = new Position(headerIndex, filteredInner);
                            }
                            filteredInner++;
                        }
                    }
                    if (!filtered.isEmpty()) {
                        HeaderItem header = new HeaderItem(entry.getKey());
                        headers.add(new MapEntry(header, filtered));
                        headerIndex++;
                    }
                }
                return Single.e(new MapEntry(headers, position));
            default:
                MapEntry mapEntry2 = this.source;
                List<AndroidPhoneCode> contacts = (List<AndroidPhoneCode>) mapEntry2.key;
                String query2 = (String) mapEntry2.value;
                TreeMap<Character, List<ListItem>> grouped = new TreeMap<>();
                for (AndroidPhoneCode source : contacts) {
                    // The query is handed to each ListItem, where it feeds the item's selection
                    // state.
                    ListItem item2 = new ListItem(source, query2);
                    // Items are keyed by the first char of code, which is the country name, so an
                    // empty name throws StringIndexOutOfBoundsException. FieldExtractor 21
                    // supplies the list for a new key.
                    grouped.computeIfAbsent(((String) item2.code.get()).charAt(0), new FieldExtractor(21)).add(item2);
                }
                // A TreeMap orders its keys by char value, so the sections come out sorted, with
                // 'A' before 'B'.
                return Single.e(grouped);
        }
    }

    public GroupedItemsSupplier(app.holders.HolderData holder, MapEntry mapEntry) {
        this.mode = 0;
        this.source = mapEntry;
    }
}
