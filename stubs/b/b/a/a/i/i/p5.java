// Stands in for Mobile Vision's NativeHandle: b() loads the recognizer once; null when it can't run.
package b.b.a.a.i.i;

public abstract class p5<T> {
    private T handle;
    private boolean loaded;

    public synchronized T b() {
        if (!loaded) {
            loaded = true;
            handle = a();
        }
        return handle;
    }

    protected abstract T a();
}
