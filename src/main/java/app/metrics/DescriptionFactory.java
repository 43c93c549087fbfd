/*
 * Singleton factory whose a() takes the KeyValue set from container.c(KeyValue.class) and wraps
 * it, together with one shared EntryRegistry created on first use, in a new EntryReport.
 */
package app.metrics;

import java.util.Set;

public final class DescriptionFactory implements b.b.b.k.g {

    public static final DescriptionFactory INSTANCE = new DescriptionFactory();

    @Override
    public Object a(b.b.b.k.e container) {
        Set<KeyValue> entries =
                container.c(KeyValue.class);

        // Lazily create the shared registry (double-checked locking)
        EntryRegistry registry = EntryRegistry.instance;
        if (registry == null) {
            synchronized (EntryRegistry.class) {
                registry = EntryRegistry.instance;
                // The second null check inside the lock keeps two threads from each creating a
                // registry.
                if (registry == null) {
                    registry = new EntryRegistry();
                    EntryRegistry.instance = registry;
                }
            }
        }

        return new EntryReport(entries, registry);
    }
}
