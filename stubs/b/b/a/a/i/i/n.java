// Stands in for Mobile Vision's TextNativeHandle: the recognizer is Debian's tesseract command,
// usable when `tesseract --version` runs.
package b.b.a.a.i.i;

import android.content.Context;

import java.io.IOException;

public class n extends p5<d> {
    private final Context context;

    public n(Context context, m options) {
        this.context = context;
    }

    @Override
    protected d a() {
        try {
            Process process = new ProcessBuilder("tesseract", "--version")
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            return process.waitFor() == 0 ? new d(context.getCacheDir()) : null;
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }
}
