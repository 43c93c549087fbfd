// Stands in for Play Core's InstallStateUpdatedListener.
package b.b.a.c.a.d;

public interface b_2 {
    void a(Object state);
}
