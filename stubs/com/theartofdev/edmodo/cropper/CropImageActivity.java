// Stands in for the image cropper's CropImageActivity: shows the source image in a CropImageView
// with a Crop button, and returns the cropped file's Uri as an app.crop.CropActivityResult.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.crop.CropActivityResult;
import app.crop.CropImageOptions;

import java.io.File;
import java.io.IOException;

public class CropImageActivity extends Activity implements CropImageView.i, CropImageView.e {
    public CropImageOptions s;
    public CropImageView q;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        s = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        q = new CropImageView(this);
        q.A = this;
        q.B = this;
        Button cropButton = new Button(this);
        cropButton.setText("Crop");
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(q, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(cropButton);
        setContentView(layout);
        if (savedInstanceState == null) {
            q.setImageUriAsync((Uri) bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE"));
        }
    }

    public void crop() {
        try {
            File output = File.createTempFile("cropped", ".jpg", getCacheDir());
            q.saveCroppedImageAsync(Uri.fromFile(output), Bitmap.CompressFormat.JPEG, 90);
        } catch (IOException e) {
            w(null, e, 1);
        }
    }

    // Returns the result (204 is the cropper's error code) and closes the screen.
    public void w(Uri uri, Exception error, int sampleSize) {
        Intent data = new Intent();
        data.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropActivityResult(uri));
        setResult(error == null ? RESULT_OK : 204, data);
        finish();
    }
}
