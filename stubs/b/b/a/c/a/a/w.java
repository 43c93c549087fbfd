// Stands in for Play Core's app-update component: provides the one update manager of its module.
package b.b.a.c.a.a;

public class w {
    public interface Provider {
        b_2 a();
    }

    public final Provider f;

    public w(h module) {
        final b_2 manager = new b_2(module.a);
        f = () -> manager;
    }
}
