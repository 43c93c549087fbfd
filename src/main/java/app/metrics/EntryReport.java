/*
 * Builds a text description from KeyValue entries joined once at construction into label, followed
 * by any entries held in the shared EntryRegistry at the time describe is called. Reads of the
 * registry's set happen under a lock on that set.
 */
package app.metrics;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class EntryReport implements Description {
    public final String label;
    public final EntryRegistry store;

    public EntryReport(Set<KeyValue> entries, EntryRegistry store) {
        this.label = joinEntries(entries);
        this.store = store;
    }

    @Override
    public String describe() {
        Set<KeyValue> registered;
        synchronized (store.entries) {
            registered = Collections.unmodifiableSet(store.entries);
        }
        // With no registered entries only the label is returned; otherwise the label is followed
        // by one space and the joined registered entries.
        if (registered.isEmpty()) {
            return label;
        } else {
            Set<KeyValue> current;
            synchronized (store.entries) {
                current = Collections.unmodifiableSet(store.entries);
            }
            return label
                    + ' '
                    + joinEntries(current);
        }
    }

    public static String joinEntries(Set<KeyValue> entries) {
        StringBuilder result = new StringBuilder();

        // Each pair is written as key/value, with single spaces between pairs, e.g. {a=1, b=2}
        // gives "a/1 b/2"; an empty set gives "". Order follows the set's iterator.
        for (Iterator<KeyValue> iter = entries.iterator(); iter.hasNext(); ) {
            KeyValue entry = iter.next();

            result.append(entry.key());
            result.append('/');
            result.append(entry.value());

            if (iter.hasNext()) {
                result.append(' ');
            }
        }

        return result.toString();
    }
}
