// Stands in for Mobile Vision's Frame: a bitmap and its metadata.
package b.b.a.a.n;

import android.graphics.Bitmap;

public class a_2 {
    public final a_3 a = new a_3();
    public Bitmap b;

    // The form the callers use (a synthetic accessor's marker, always null).
    public a_2(Object marker) {
    }

    // Stands in for Frame.Metadata: width and height.
    public static class a_3 {
        public int a;
        public int b;
    }
}
