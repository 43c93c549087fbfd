package app.metrics;

import java.util.HashSet;
import java.util.Set;

// The shared registry of entries added to every EntryReport (created lazily by DescriptionFactory).
public class EntryRegistry {
    public static volatile EntryRegistry instance;
    public final Set<KeyValue> entries = new HashSet<>();
}
