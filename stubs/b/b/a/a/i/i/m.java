// Stands in for Mobile Vision's text recognizer options (TextRecognizerOptions); it holds none.
package b.b.a.a.i.i;

public class m {
}
