/*
 * Checks the crop helpers and the crop screen on real encoded images. It covers sample sizes
 * chosen from the requested size, crop rects taken from point bounds with clamping, and the
 * rotation taken from an image's EXIF orientation. Test images are red on the left half and blue
 * on the right, so a pixel's colour shows where a crop began.
 */
package com.briverel.language.translator.translate.text.voice.learn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.ViewGroup;

import app.crop.BitmapUtils;
import app.crop.CropActivityResult;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropTest {
    Context context = RuntimeEnvironment.getApplication();

    // A w x h image, red on the left half and blue on the right, written to a file.
    Uri image(int w, int h, Bitmap.CompressFormat format) throws Exception {
        Bitmap bitmap = halves(w, h);
        // The file name includes the format, so PNG and JPEG images get separate files, and a
        // repeat call for the same format overwrites its file.
        File file = new File(context.getCacheDir(), "src" + format);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return Uri.fromFile(file);
    }

    Bitmap halves(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int x = w / 2; x < w; x++) for (int y = 0; y < h; y++) bitmap.setPixel(x, y, Color.BLUE);
        return bitmap;
    }

    @Test
    public void sampleSizeIsLargestPowerOfTwoKeepingRequestedSize() throws Exception {
        Uri uri = image(400, 200, Bitmap.CompressFormat.PNG);
        // For 400x200 towards 100x50, halving twice gives 100x50, which is still not below the
        // request. A third halving would give 50x25, so the sample is 4.
        BitmapUtils.SampledBitmap loaded = BitmapUtils.decodeSampledBitmap(context, uri, 100, 50);
        assertEquals(4, loaded.sampleSize);
        assertEquals(100, loaded.bitmap.getWidth());
        assertEquals(50, loaded.bitmap.getHeight());
        // A width of 101 rules out 4, since 400/4 = 100 < 101, which leaves 2.
        assertEquals(2, BitmapUtils.decodeSampledBitmap(context, uri, 101, 50).sampleSize);
        // Cropping samples by the crop rect (200x100 here), not the whole image.
        float[] points = {100, 50, 300, 50, 300, 150, 100, 150};
        // The 200x100 crop rect halves to 100x50 and then 50x25, so the sample is 4. The points
        // divided by 4 span 25..75 x 12.5..37.5, which round to 25..75 x 13..38, a 50x25 crop.
        BitmapUtils.SampledBitmap cropped = BitmapUtils.cropBitmap(context, uri, points, 0, 400, 200, false, 1, 1, 50, 25, false, false);
        assertEquals(4, cropped.sampleSize);
        assertEquals(50, cropped.bitmap.getWidth());
        assertEquals(25, cropped.bitmap.getHeight());
    }

    @Test
    public void cropRectIsPointsBoundsInsideImage() throws Exception {
        // Bounds of a tilted quadrilateral: 150..250 x 20..120, across the red/blue border.
        float[] points = {160, 20, 250, 40, 240, 120, 150, 100};
        BitmapUtils.SampledBitmap cropped = BitmapUtils.cropBitmap(context, image(400, 200, Bitmap.CompressFormat.PNG), points, 0, 400, 200,
                false, 1, 1, 0, 0, false, false);
        // With a request of 0 the sample stays 1, so the crop comes out at full size.
        assertEquals(1, cropped.sampleSize);
        assertEquals(100, cropped.bitmap.getWidth());
        assertEquals(100, cropped.bitmap.getHeight());
        // The crop starts at x=150, so column 49 is image x 199, the last red column, and column
        // 50 is x 200, the first blue one.
        assertEquals(Color.RED, cropped.bitmap.getPixel(49, 50));
        assertEquals(Color.BLUE, cropped.bitmap.getPixel(50, 50));
        // Points past the edges are clamped; a rect wholly outside is refused.
        Bitmap clamped = BitmapUtils.cropBitmapObject(halves(40, 20), new float[]{-5, -5, 50, 30}, 0, false, 1, 1, false, false).bitmap;
        // Bounds of -5..50 x -5..30 clamp to the 40x20 bitmap, so the whole bitmap comes back.
        assertEquals(40, clamped.getWidth());
        assertEquals(20, clamped.getHeight());
        // Left 41 lies past the width of 40, so the clamped rect 41..40 is empty and rect throws.
        assertThrows(IllegalArgumentException.class,
                () -> BitmapUtils.cropBitmapObject(halves(40, 20), new float[]{41, 0, 60, 10}, 0, false, 1, 1, false, false));
    }

    @Test
    public void exifOrientationRotatesTheCrop() throws Exception {
        Translator_activity main = AppRun.launchMain();
        Uri uri = image(40, 20, Bitmap.CompressFormat.JPEG);
        // Each pair is an EXIF orientation value and the rotation the crop screen should apply.
        // Value 2 yields 0 degrees, as value 1 does.
        int[][] cases = {{1, 0}, {3, 180}, {6, 90}, {8, 270}, {2, 0}};
        for (int[] k : cases) {
            ExifInterface exif = new ExifInterface(uri.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(k[0]));
            // The orientation is rewritten into the same file before each crop, so every round
            // reads only its own value.
            exif.saveAttributes();
            main.startImageCrop(uri);
            CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class,
                    shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
            // The image loads in the background, so this waits until the crop rect is available
            // before reading the rotation.
            AppRun.waitFor(() -> crop.q.getCropRect() != null);
            assertEquals(k[1], crop.q.getRotatedDegrees());
            ((ViewGroup) crop.q.getParent()).getChildAt(1).performClick();
            AppRun.waitFor(crop::isFinishing);
            CropActivityResult result = shadowOf(crop).getResultIntent().getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            // The saved file is decoded to check the final size.
            Bitmap out = BitmapFactory.decodeFile(result.c.getPath());
            // A 90 or 270 degree turn swaps the sides, so the 40x20 image comes out 20x40.
            assertEquals(k[1] % 180 == 0 ? 40 : 20, out.getWidth());
            assertEquals(k[1] % 180 == 0 ? 20 : 40, out.getHeight());
        }
    }
}
