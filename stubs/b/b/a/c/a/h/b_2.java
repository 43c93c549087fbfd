// Stands in for Play Core's OnSuccessListener.
package b.b.a.c.a.h;

public interface b_2 {
    void b(Object result);
}
