package app.crop;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * The crop screen's result: the Uri of the cropped image file (null on failure).
 */
public final class d extends CropImageView.b_2 implements Parcelable {

    public d(Uri uri) {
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

    public static final Creator<d> CREATOR = new Creator<d>() {
        @Override
        public d createFromParcel(Parcel in) {
            return new d(Uri.CREATOR.createFromParcel(in));
        }

        @Override
        public d[] newArray(int size) {
            return new d[size];
        }
    };
}
