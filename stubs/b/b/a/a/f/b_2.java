// Stands in for Play Services' ObjectWrapper: wraps an object to hand to the recognizer.
package b.b.a.a.f;

public class b_2<T> {
    public final T a;

    public b_2(T object) {
        a = object;
    }
}
