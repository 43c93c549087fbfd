package app.metrics;

import java.util.HashSet;
import java.util.Set;

// The shared registry of entries added to every EntryReport (created lazily by DescriptionFactory).
public class d {
    public static volatile d b;
    public final Set<KeyValue> a = new HashSet<>();
}
