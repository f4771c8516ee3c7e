package cache;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies records of one month to the month index, then announces the month on its updates. Made
 * with (month, records) it adds the records not indexed yet to the month's group; made with
 * (records, month) it replaces the month's group by the records.
 */
public final class IndexTask implements Runnable {
    public final MonthIndex index;
    public final Object month;
    public final List<?> records;
    public final boolean replace;

    public IndexTask(MonthIndex index, Object month, List<?> records) {
        this.index = index;
        this.month = month;
        this.records = records;
        this.replace = false;
    }

    public IndexTask(MonthIndex index, List<?> records, Object month) {
        this.index = index;
        this.month = month;
        this.records = records;
        this.replace = true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        synchronized (index) {
            List<Object> group;
            if (replace) {
                Object previous = index.entries.get(month);
                if (previous != null) {
                    index.keys.removeAll((List<?>) previous);
                }
                group = new ArrayList<>(records);
                index.keys.addAll(records);
            } else {
                Object current = index.entries.get(month);
                group = current == null ? new ArrayList<>() : new ArrayList<>((List<Object>) current);
                for (Object record : records) {
                    if (index.keys.add(record)) {
                        group.add(record);
                    }
                }
            }
            index.entries.put(month, group);
        }
        index.updates.onNext(month);
    }
}
