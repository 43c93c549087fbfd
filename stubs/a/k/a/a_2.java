// Stands in for AndroidX ExifInterface, over the framework's android.media.ExifInterface.
package a.k.a;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class a_2 {

    private final ExifInterface exif;
    // The framework gives values already decoded, so the byte order is not needed to read them.
    public ByteOrder e = ByteOrder.BIG_ENDIAN;

    public a_2(InputStream stream) throws IOException {
        exif = new ExifInterface(stream);
    }

    // getExifAttribute: null when the tag is missing.
    public b_2 d(String tag) {
        String value = exif.getAttribute(tag);
        return value == null ? null : new b_2(value);
    }

    public static class b_2 {

        private final String value;

        b_2(String value) {
            this.value = value;
        }

        // getIntValue
        public int f(ByteOrder order) {
            return Integer.parseInt(value);
        }
    }
}
