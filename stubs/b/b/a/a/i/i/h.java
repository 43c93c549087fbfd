// Stands in for Mobile Vision's LineBoxParcel: one recognized line (k block, l line in the block).
package b.b.a.a.i.i;

public class h {
    public int k;
    public int l;
    public String f;

    public h(int k, int l, String f) {
        this.k = k;
        this.l = l;
        this.f = f;
    }
}
