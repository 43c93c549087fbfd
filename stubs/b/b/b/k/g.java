// Stands in for Firebase's ComponentFactory: makes a component from its container.
package b.b.b.k;

public interface g {
    Object a(e container);
}
