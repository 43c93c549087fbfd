// Stands in for Firebase's ComponentContainer: a() gets an instance by class, c() the set.
package b.b.b.k;

import java.util.Set;

public interface e {
    <T> T a(Class<T> type);

    <T> Set<T> c(Class<T> type);
}
