// Stands in for Mobile Vision's native text recognizer: B() runs `tesseract IMG stdout tsv` on the
// bitmap and returns one h per recognized line.
package b.b.a.a.i.i;

import android.graphics.Bitmap;
import android.os.RemoteException;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class d {
    private final File dir;

    public d(File dir) {
        this.dir = dir;
    }

    public h[] B(b.b.a.a.f.b_2<?> wrapper, o5 metadata, j options) throws RemoteException {
        Bitmap bitmap = (Bitmap) wrapper.a;
        File png = null;
        try {
            // Written from getPixels with ImageIO, which keeps the exact pixels.
            png = File.createTempFile("ocr", ".png", dir);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, width, height, pixels, 0, width);
            ImageIO.write(image, "png", png);

            Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            // Columns: level page block par line word left top width height conf text. Words
            // (level 5) of one (block, par, line) make a line; l counts lines within the block.
            ArrayList<h> lines = new ArrayList<>();
            h line = null;
            String lineKey = "";
            for (String row; (row = reader.readLine()) != null; ) {
                String[] cols = row.split("\t", -1);
                if (cols.length < 12 || !cols[0].equals("5") || cols[11].trim().isEmpty()) {
                    continue;
                }
                String word = cols[11].trim();
                String key = cols[2] + "/" + cols[3] + "/" + cols[4];
                if (key.equals(lineKey)) {
                    line.f += " " + word;
                } else {
                    int block = Integer.parseInt(cols[2]);
                    line = new h(block, line != null && line.k == block ? line.l + 1 : 1, word);
                    lineKey = key;
                    lines.add(line);
                }
            }
            if (process.waitFor() != 0) {
                throw new RemoteException("tesseract exited with " + process.exitValue());
            }
            return lines.toArray(new h[0]);
        } catch (IOException | InterruptedException e) {
            throw new RemoteException(e.toString());
        } finally {
            if (png != null) {
                png.delete();
            }
        }
    }
}
