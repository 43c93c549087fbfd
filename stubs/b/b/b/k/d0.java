// Stands in for Firebase's RestrictedComponentContainer: a small container holding instances
// and sets by class.
package b.b.b.k;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class d0 implements e {
    public final Map<Class<?>, Object> instances = new HashMap<>();
    public final Map<Class<?>, Set<Object>> sets = new HashMap<>();

    public <T> d0 put(Class<T> type, T instance) {
        instances.put(type, instance);
        return this;
    }

    public <T> d0 add(Class<T> type, T instance) {
        sets.computeIfAbsent(type, k -> new LinkedHashSet<>()).add(instance);
        return this;
    }

    @Override
    public <T> T a(Class<T> type) {
        return type.cast(instances.get(type));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Set<T> c(Class<T> type) {
        Set<Object> set = sets.get(type);
        return set == null ? Collections.emptySet() : (Set<T>) Collections.unmodifiableSet(set);
    }
}
