/*
 * Decodes an image from a content URI on a background thread at a size bounded by the screen,
 * reads its EXIF orientation, and hands the bitmap, sample size and rotation to a CropImageView
 * and then to the CropImageActivity listening on it. The view is held weakly, so if it is gone
 * when loading ends the result is dropped and the bitmap recycled. Cancellation is checked before
 * decoding, after decoding and again before delivery; a cancelled run delivers nothing. Failures
 * are caught and delivered as a LoadResult carrying the exception, which is passed to the activity
 * instead of an image.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public final class BitmapLoadTask extends AsyncTask<Void, Void, BitmapLoadTask.LoadResult> {

    public final Context context;

    public final Uri uri;

    /**
     * Weak so the running task does not keep the view, and through it its activity, alive; get()
     * may return null by the time onPostExecute runs.
     */
    public final WeakReference<CropImageView> viewRef;

    public final int reqWidth;

    public final int reqHeight;

    public BitmapLoadTask(CropImageView view, Uri uri) {
        this.uri = uri;
        viewRef = new WeakReference<>(view);
        context = view.getContext();

        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        // The target size is the screen in density-independent pixels: at density 3 with 1080x2340
        // pixels, scale is 1/3 and reqWidth by reqHeight is 360x780; at density 1 or below, scale
        // stays 1 and the full pixel size is used.
        double scale =
                metrics.density > 1 ? 1 / metrics.density : 1;
        reqWidth = (int) (scale * metrics.widthPixels);
        reqHeight = (int) (scale * metrics.heightPixels);
    }

    @Override
    public LoadResult doInBackground(Void... params) {
        try {
            if (!isCancelled()) {

                // The sample size used here is carried unchanged into the LoadResult.
                BitmapUtils.SampledBitmap decodeResult =
                        BitmapUtils.decodeSampledBitmap(context, uri, reqWidth, reqHeight);

                if (!isCancelled()) {

                    // Read the EXIF data of the source image, if it can be opened
                    ExifInterface exif = null;
                    // Any failure opening or parsing the stream is swallowed, leaving exif null so
                    // the image is treated as unrotated.
                    try {
                        InputStream stream = context.getContentResolver().openInputStream(uri);
                        if (stream != null) {
                            try {
                                exif = new ExifInterface(stream);
                            } finally {
                                try {
                                    stream.close();
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }

                    BitmapUtils.RotatedBitmap rotateResult;
                    if (exif != null) {
                        String attribute = exif.getAttribute("Orientation");
                        // Defaults to 1 when the tag is missing or is not a number, which maps to
                        // 0 degrees.
                        int orientation = 1;
                        if (attribute != null) {
                            try {
                                orientation = Integer.parseInt(attribute);
                            } catch (NumberFormatException ignored) {
                            }
                        }
                        // Map the EXIF orientation value to degrees
                        int degrees = 0;
                        // Only 3, 6 and 8 produce a rotation; any other value, including the
                        // mirrored ones 2, 4, 5 and 7, leaves 0 degrees.
                        if (orientation == 3) {
                            degrees = 180;
                        } else if (orientation == 6) {
                            degrees = 90;
                        } else if (orientation == 8) {
                            degrees = 270;
                        }
                        // The decoded bitmap is passed as is; the degrees travel beside it in the
                        // result.
                        rotateResult = new BitmapUtils.RotatedBitmap(decodeResult.bitmap, degrees);
                    } else {
                        rotateResult = new BitmapUtils.RotatedBitmap(decodeResult.bitmap, 0);
                    }

                    return new LoadResult(
                            uri,
                            rotateResult.bitmap,
                            decodeResult.sampleSize,
                            rotateResult.degrees);
                }
            }
            // Reached only when cancelled at either check; onPostExecute ignores a null result.
            return null;
        } catch (Exception e) {
            // Error results carry no bitmap, sample size 0 and orientation 0.
            return new LoadResult(uri, e);
        }
    }

    @Override
    public void onPostExecute(BitmapLoadTask.LoadResult result) {
        if (result != null) {
            // Tracks whether a live view took the result; if not, the bitmap is recycled at the
            // end.
            boolean completeCalled = false;
            if (!isCancelled()) {
                CropImageView cropImageView = viewRef.get();
                if (cropImageView != null) {
                    completeCalled = true;
                    cropImageView.L = null;
                    cropImageView.h();
                    if (result.error == null) {
                        cropImageView.k_2 = result.orientation;
                        cropImageView.f(
                                result.bitmap,
                                0,
                                result.uri,
                                result.sampleSize,
                                result.orientation);
                    }
                    CropImageView.i listener = cropImageView.A;
                    if (listener != null) {
                        Exception error = result.error;
                        // The listener must be a CropImageActivity; any other implementation
                        // throws ClassCastException here.
                        CropImageActivity activity = (CropImageActivity) listener;
                        if (error == null) {
                            Rect rect = activity.s.initialCropWindowRectangle;
                            // The initial crop rectangle is applied only when non-null, and the
                            // initial rotation only when above -1, so -1 skips it.
                            if (rect != null) {
                                activity.q.setCropRect(rect);
                            }
                            int rotation = activity.s.initialRotation;
                            if (rotation > -1) {
                                activity.q.setRotatedDegrees(rotation);
                            }
                        } else {
                            // Errors go to the activity with a null URI and sample size 1.
                            activity.w(null, error, 1);
                        }
                    }
                }
            }
            // Recycles the bitmap only when no live view received it, that is after cancellation
            // or once the view has been collected; error results have no bitmap to free.
            if (!completeCalled && result.bitmap != null) {
                result.bitmap.recycle();
            }
        }
    }

    /**
     * The result of the async bitmap loading.
     */
    public static final class LoadResult {

        /**
         * The URI that was used to load the image.
         */
        public final Uri uri;

        /**
         * The loaded bitmap
         */
        public final Bitmap bitmap;

        /**
         * The sub sampling with which the bitmap was loaded
         */
        public final int sampleSize;

        /**
         * The rotation in degrees read from the image's EXIF orientation
         */
        public final int orientation;

        /**
         * The error that occurred during async bitmap loading.
         */
        public final Exception error;

        public LoadResult(Uri uri, Bitmap bitmap, int sampleSize, int orientation) {
            this.uri = uri;
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
            this.orientation = orientation;
            this.error = null;
        }

        public LoadResult(Uri uri, Exception error) {
            this.uri = uri;
            this.bitmap = null;
            this.sampleSize = 0;
            this.orientation = 0;
            this.error = error;
        }
    }
}
