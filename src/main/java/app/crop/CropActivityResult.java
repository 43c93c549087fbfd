/*
 * Wraps the Uri given to the constructor so that the crop screen's result can travel in an Intent
 * as a Parcelable. writeToParcel writes the field c with Uri.writeToParcel, and CREATOR reads it
 * back in the same order.
 */
package app.crop;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * The crop screen's result: the Uri of the cropped image file (null on failure).
 */
public final class CropActivityResult extends CropImageView.b_2 implements Parcelable {

    public CropActivityResult(Uri uri) {
        super(uri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Uri.writeToParcel(dest, c);
    }

    public static final Creator<CropActivityResult> CREATOR = new Creator<CropActivityResult>() {
        @Override
        public CropActivityResult createFromParcel(Parcel in) {
            // Reads back exactly what writeToParcel wrote and rebuilds the result through the
            // public constructor.
            return new CropActivityResult(Uri.CREATOR.createFromParcel(in));
        }

        @Override
        public CropActivityResult[] newArray(int size) {
            return new CropActivityResult[size];
        }
    };
}
