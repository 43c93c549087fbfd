// Stands in for the image cropper's CropImageView: shows the loaded image (with a progress bar while
// a task runs), keeps the crop rect and rotation, and starts the project's load and crop tasks.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.crop.BitmapLoadTask;
import app.crop.CropImageTask;

import java.lang.ref.WeakReference;

public class CropImageView extends FrameLayout {
    public WeakReference<BitmapLoadTask> L;
    public WeakReference<CropImageTask> M;
    public int k_2;
    public i A;
    public e B;
    private final ImageView imageView;
    private final ProgressBar progressBar;
    private Bitmap bitmap;
    private Uri imageUri;
    private int sampleSize = 1;
    private int degreesRotated;
    private Rect cropRect;

    public CropImageView(Context context) {
        super(context);
        imageView = new ImageView(context);
        progressBar = new ProgressBar(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        h();
    }

    // Shows the progress bar while a load or crop task runs.
    public void h() {
        progressBar.setVisibility(L != null || M != null ? VISIBLE : GONE);
    }

    public void f(Bitmap bitmap, int imageResource, Uri uri, int sampleSize, int degreesRotated) {
        this.bitmap = bitmap;
        imageUri = uri;
        this.sampleSize = sampleSize;
        cropRect = null;
        imageView.setImageBitmap(bitmap);
        setRotatedDegrees(degreesRotated);
    }

    // The image's full size in source pixels (the shown bitmap was decoded sampled).
    public Rect getWholeImageRect() {
        return bitmap == null ? null : new Rect(0, 0, bitmap.getWidth() * sampleSize, bitmap.getHeight() * sampleSize);
    }

    public Rect getCropRect() {
        return cropRect != null ? new Rect(cropRect) : getWholeImageRect();
    }

    public void setCropRect(Rect rect) {
        cropRect = rect == null ? null : new Rect(rect);
    }

    // The corners of the crop rect, clockwise from top-left, as x,y pairs.
    public float[] getCropPoints() {
        Rect r = getCropRect();
        return r == null ? null : new float[]{r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
    }

    public int getRotatedDegrees() {
        return degreesRotated;
    }

    public void setRotatedDegrees(int degrees) {
        degreesRotated = (degrees % 360 + 360) % 360;
        imageView.setRotation(degreesRotated);
    }

    public void setImageUriAsync(Uri uri) {
        BitmapLoadTask task = new BitmapLoadTask(this, uri);
        L = new WeakReference<>(task);
        h();
        task.execute();
    }

    // Crops the source image at full size by the crop rect and rotation, and writes it to outputUri.
    public void saveCroppedImageAsync(Uri outputUri, Bitmap.CompressFormat format, int quality) {
        Rect whole = getWholeImageRect();
        if (whole == null) {
            return;
        }
        CropImageTask task = new CropImageTask(this, imageUri, getCropPoints(), degreesRotated,
                whole.width(), whole.height(), false, 1, 1, 0, 0, false, false, j.NONE,
                outputUri, format, quality);
        M = new WeakReference<>(task);
        h();
        task.execute();
    }

    // OnSetImageUriComplete
    public interface i {
    }

    // OnCropImageComplete
    public interface e {
    }

    // Guidelines
    public enum d {
        ON_TOUCH, ON, OFF
    }

    // RequestSizeOptions
    public enum j {
        NONE, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT
    }

    // CropResult
    public static class b_2 {
        public final Uri c;

        public b_2(Uri uri) {
            c = uri;
        }
    }
}
