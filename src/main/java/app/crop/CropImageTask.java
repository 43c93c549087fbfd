/*
 * Crops an image on a background thread, either from a content URI or from a bitmap already in
 * memory depending on which constructor built the task, then scales the result to at most maxWidth
 * by maxHeight. When outputUri is set the bitmap is written there and recycled, and the result
 * carries the URI; otherwise it carries the bitmap. Unless the task was cancelled or the view is
 * gone, the result's URI, error and sample size are passed on the main thread to the
 * CropImageActivity listening on the view. Any caught exception becomes an error result, and
 * bitmaps that reach no live view are recycled.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.ref.WeakReference;

public final class CropImageTask extends AsyncTask<Void, Void, CropImageTask.CropResult> {

    /**
     * Weak so a finished or destroyed view can be collected while cropping runs.
     */
    public final WeakReference<CropImageView> viewRef;
    public final Context context;
    public final Bitmap bitmap;
    public final Uri uri;
    /**
     * Passed unchanged to BitmapUtils together with the rotation and flip flags.
     */
    public final float[] cropRect;
    public final int degreesRotated;
    /**
     * The original image size, given only by the URI constructor; the bitmap constructor sets both
     * to 0.
     */
    public final int orgWidth;
    public final int orgHeight;
    public final boolean fixAspect;
    public final int aspectRatioX;
    public final int aspectRatioY;
    /**
     * These limits reach cropBitmap on the URI path and resizeBitmap on either path;
     * cropBitmapObject does not receive them.
     */
    public final int maxWidth;
    public final int maxHeight;
    public final boolean flipHorizontally;
    public final boolean flipVertically;
    /**
     * Used only by resizeBitmap.
     */
    public final CropImageView.j options;
    /**
     * When null, the cropped bitmap is returned in memory; otherwise it is written here with
     * outputFormat and outputQuality.
     */
    public final Uri outputUri;
    public final Bitmap.CompressFormat outputFormat;
    public final int outputQuality;

    /**
     * Crop asynchronously using the given bitmap and the cropping parameters.
     * Crops from the source bitmap.
     */
    public CropImageTask(
            CropImageView view,
            Bitmap bitmap,
            float[] cropRect,
            int degreesRotated,
            boolean fixAspect,
            int aspectRatioX,
            int aspectRatioY,
            int maxWidth,
            int maxHeight,
            boolean flipHorizontally,
            boolean flipVertically,
            CropImageView.j options,
            Uri outputUri,
            Bitmap.CompressFormat outputFormat,
            int outputQuality) {

        viewRef = new WeakReference<>(view);
        context = view.getContext();

        this.bitmap = bitmap;
        // Bitmap source: uri stays null, so doInBackground takes the bitmap branch; orgWidth and
        // orgHeight are 0.
        this.uri = null;
        this.cropRect = cropRect;
        this.degreesRotated = degreesRotated;
        this.orgWidth = 0;
        this.orgHeight = 0;
        this.fixAspect = fixAspect;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        this.options = options;
        this.outputUri = outputUri;
        this.outputFormat = outputFormat;
        this.outputQuality = outputQuality;
    }

    /**
     * Crop asynchronously using the URI and the cropping parameters.
     * Crops from the source URI.
     */
    public CropImageTask(
            CropImageView view,
            Uri uri,
            float[] cropRect,
            int degreesRotated,
            int orgWidth,
            int orgHeight,
            boolean fixAspect,
            int aspectRatioX,
            int aspectRatioY,
            int maxWidth,
            int maxHeight,
            boolean flipHorizontally,
            boolean flipVertically,
            CropImageView.j options,
            Uri outputUri,
            Bitmap.CompressFormat outputFormat,
            int outputQuality) {

        viewRef = new WeakReference<>(view);
        context = view.getContext();
        // A null uri passed here leaves both sources null, so doInBackground returns an empty
        // result with sample size 1.
        this.uri = uri;
        this.cropRect = cropRect;
        this.degreesRotated = degreesRotated;
        this.orgWidth = orgWidth;
        this.orgHeight = orgHeight;
        this.fixAspect = fixAspect;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        this.options = options;
        this.outputUri = outputUri;
        this.outputFormat = outputFormat;
        this.outputQuality = outputQuality;
        bitmap = null;
    }

    @Override
    public CropResult doInBackground(Void... params) {
        try {
            if (!isCancelled()) {

                BitmapUtils.SampledBitmap sampled;
                // The URI is checked first; only the bitmap constructor leaves it null.
                if (uri != null) {
                    sampled =
                            BitmapUtils.cropBitmap(
                                    context,
                                    uri,
                                    cropRect,
                                    degreesRotated,
                                    orgWidth,
                                    orgHeight,
                                    fixAspect,
                                    aspectRatioX,
                                    aspectRatioY,
                                    maxWidth,
                                    maxHeight,
                                    flipHorizontally,
                                    flipVertically);
                } else if (bitmap != null) {
                    // The in-memory crop gets no original size or max limits, so any size cap
                    // comes from resizeBitmap below.
                    sampled =
                            BitmapUtils.cropBitmapObject(
                                    bitmap,
                                    cropRect,
                                    degreesRotated,
                                    fixAspect,
                                    aspectRatioX,
                                    aspectRatioY,
                                    flipHorizontally,
                                    flipVertically);
                } else {
                    // Neither source is set: an empty result with no bitmap, URI or error, and
                    // sample size 1.
                    return new CropResult((Bitmap) null, 1);
                }

                // Every successful crop goes through resizeBitmap with the same maxWidth,
                // maxHeight and options, whatever the source.
                Bitmap bitmap =
                        BitmapUtils.resizeBitmap(sampled.bitmap, maxWidth, maxHeight, options);

                if (outputUri == null) {
                    return new CropResult(bitmap, sampled.sampleSize);
                } else {
                    // The bitmap is recycled right after writing, so only the URI is handed back
                    // and the image must be read from outputUri.
                    BitmapUtils.writeBitmapToUri(context, bitmap, outputUri, outputFormat, outputQuality);
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    return new CropResult(outputUri, sampled.sampleSize);
                }
            }
            // Reached only when cancelled before work started; onPostExecute ignores null.
            return null;
        } catch (Exception e) {
            // Any failure, including from the BitmapUtils calls, becomes an error result rather
            // than propagating.
            return new CropResult(e, outputUri != null);
        }
    }

    @Override
    public void onPostExecute(CropResult result) {
        if (result != null) {
            // Set once a live view takes the result; otherwise any bitmap is recycled at the end.
            boolean completeCalled = false;
            if (!isCancelled()) {
                CropImageView cropImageView = viewRef.get();
                if (cropImageView != null) {
                    completeCalled = true;
                    cropImageView.M = null;
                    cropImageView.h();
                    CropImageView.e listener = cropImageView.B;
                    if (listener != null) {
                        // The listener must be a CropImageActivity, or the cast after these calls
                        // throws ClassCastException.
                        cropImageView.getCropPoints();
                        cropImageView.getCropRect();
                        cropImageView.getWholeImageRect();
                        cropImageView.getRotatedDegrees();
                        ((CropImageActivity) listener).w(
                                result.uri,
                                result.error,
                                result.sampleSize);
                    }
                }
            }
            // Frees the bitmap only when no live view got it, after cancellation or collection;
            // URI and error results carry no bitmap here.
            if (!completeCalled && result.bitmap != null) {
                result.bitmap.recycle();
            }
        }
    }

    /**
     * The result of the async bitmap cropping.
     */
    public static final class CropResult {

        /**
         * The cropped bitmap
         */
        public final Bitmap bitmap;

        /**
         * The saved cropped bitmap uri
         */
        public final Uri uri;

        /**
         * The error that occurred during async bitmap cropping.
         */
        public final Exception error;

        /**
         * The sample size from the crop step; 1 for error and empty results.
         */
        public final int sampleSize;

        public CropResult(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.uri = null;
            this.error = null;
            this.sampleSize = sampleSize;
        }

        public CropResult(Uri uri, int sampleSize) {
            this.bitmap = null;
            this.uri = uri;
            this.error = null;
            this.sampleSize = sampleSize;
        }

        /**
         * Error results use sample size 1 and carry neither bitmap nor URI.
         */
        public CropResult(Exception error, boolean hasOutputUri) {
            this.bitmap = null;
            this.uri = null;
            this.error = error;
            this.sampleSize = 1;
        }
    }
}
