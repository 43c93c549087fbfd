// Stands in for Play Core's Task, here already complete with its result.
package b.b.a.c.a.h;

import java.util.concurrent.Executor;

public class o<T> {
    public final T result;

    public o(T result) {
        this.result = result;
    }

    // Runs the listener with the result on the executor.
    public o<T> b(Executor executor, final b_2 listener) {
        executor.execute(() -> listener.b(result));
        return this;
    }
}
