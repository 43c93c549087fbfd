package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap helpers of the cropper: sampled decoding, cropping by points, resizing and writing.
 */
public final class BitmapUtils {

    /**
     * Decodes the image at uri, sampled down by a power of two towards reqWidth x reqHeight.
     */
    public static SampledBitmap decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, uri, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        return new SampledBitmap(decode(context, uri, options), options.inSampleSize);
    }

    /**
     * Crops the image at uri. The points are in the full image (orgWidth x orgHeight); the image
     * is decoded sampled so the cropped part comes near reqWidth x reqHeight (0: full size).
     */
    public static SampledBitmap cropBitmap(Context context, Uri uri, float[] points, int degreesRotated, int orgWidth,
            int orgHeight, boolean fixAspectRatio, int aspectRatioX, int aspectRatioY, int reqWidth,
            int reqHeight, boolean flipHorizontally, boolean flipVertically) throws IOException {
        Rect rect = rect(points, orgWidth, orgHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(rect.width(), rect.height(), reqWidth, reqHeight);
        Bitmap full = decode(context, uri, options);
        float[] scaled = new float[points.length];
        for (int k = 0; k < points.length; k++) {
            scaled[k] = points[k] / options.inSampleSize;
        }
        SampledBitmap cropped = cropBitmapObject(full, scaled, degreesRotated, fixAspectRatio, aspectRatioX, aspectRatioY,
                flipHorizontally, flipVertically);
        if (cropped.bitmap != full) {
            full.recycle();
        }
        return new SampledBitmap(cropped.bitmap, options.inSampleSize);
    }

    /**
     * Cuts the points' bounding rect out of the bitmap, then rotates and flips it.
     */
    public static SampledBitmap cropBitmapObject(Bitmap bitmap, float[] points, int degreesRotated, boolean fixAspectRatio,
            int aspectRatioX, int aspectRatioY, boolean flipHorizontally, boolean flipVertically) {
        Rect rect = rect(points, bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setRotate(degreesRotated);
        matrix.postScale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1);
        Bitmap result = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(),
                matrix, true);
        return new SampledBitmap(result, 1);
    }

    /**
     * Resizes to reqWidth x reqHeight per the option: INSIDE only shrinks, FIT scales either way
     * (both keep the aspect ratio), EXACT stretches. The input is recycled when replaced.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int reqWidth, int reqHeight, CropImageView.j options) {
        if (reqWidth <= 0 || reqHeight <= 0 || options == CropImageView.j.NONE) {
            return bitmap;
        }
        float scale = Math.max(bitmap.getWidth() / (float) reqWidth, bitmap.getHeight() / (float) reqHeight);
        Bitmap result;
        if (options == CropImageView.j.RESIZE_EXACT) {
            result = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
        } else if (options == CropImageView.j.RESIZE_FIT || scale > 1) {
            result = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() / scale)),
                    Math.max(1, (int) (bitmap.getHeight() / scale)), true);
        } else {
            return bitmap;
        }
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Compresses the bitmap into the content at uri.
     */
    public static void writeBitmapToUri(Context context, Bitmap bitmap, Uri uri, Bitmap.CompressFormat format,
            int quality) throws IOException {
        try (OutputStream stream = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(format, quality, stream);
        }
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            if (options.outWidth <= 0 || (bitmap == null && !options.inJustDecodeBounds)) {
                throw new IOException("Failed to decode image: " + uri);
            }
            return bitmap;
        }
    }

    // The largest power of two that keeps both sides at least the requested size.
    private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sample = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
        }
        return sample;
    }

    // The points' bounding rect, kept inside width x height.
    private static Rect rect(float[] points, int width, int height) {
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (int k = 0; k + 1 < points.length; k += 2) {
            left = Math.min(left, points[k]);
            right = Math.max(right, points[k]);
            top = Math.min(top, points[k + 1]);
            bottom = Math.max(bottom, points[k + 1]);
        }
        Rect rect = new Rect(Math.max(0, Math.round(left)), Math.max(0, Math.round(top)),
                Math.min(width, Math.round(right)), Math.min(height, Math.round(bottom)));
        if (rect.isEmpty()) {
            throw new IllegalArgumentException("Crop rect outside the image: " + rect);
        }
        return rect;
    }

    /**
     * A decoded or cropped bitmap and the sample size it was decoded with.
     */
    public static final class SampledBitmap {
        public final Bitmap bitmap;
        public final int sampleSize;

        public SampledBitmap(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
        }
    }

    /**
     * A bitmap and the degrees its image is rotated by.
     */
    public static final class RotatedBitmap {
        public final Bitmap bitmap;
        public final int degrees;

        public RotatedBitmap(Bitmap bitmap, int degrees) {
            this.bitmap = bitmap;
            this.degrees = degrees;
        }
    }
}
