// Stands in for Play Core's AppUpdateManagerFactory holder: the shared update component and
// its null check.
package b.b.a.b;

public class a_2 {
    public static b.b.a.c.a.a.w a_5;

    public static void v(Object value, Class<?> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
