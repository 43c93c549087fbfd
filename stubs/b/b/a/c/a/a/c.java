// Stands in for Play Core's AppUpdateOptions: the update type (0 flexible, 1 immediate).
package b.b.a.c.a.a;

public class c {
    public final int a;

    public c(int type) {
        a = type;
    }

    public static c c(int type) {
        return new c(type);
    }
}
